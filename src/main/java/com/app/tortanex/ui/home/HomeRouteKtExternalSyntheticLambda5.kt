/*
 * Packs many small no-argument actions into one Function0: the constructor stores up to three
 * captured values and an integer, and invoke switches on that integer, casts the captured values
 * to the types its branch expects, and runs them. Branches refresh view models, remove a database
 * listener, build paging results, launch coroutines, forward callbacks, submit a checked email, or
 * bump a counter and log. The fields are untyped, so each id must be paired with values of the
 * matching types in the matching order, or the casts in invoke throw ClassCastException.
 */
package com.app.tortanex.ui.home

import android.app.Activity
import android.net.Uri
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.auth.Pending
import com.app.tortanex.core.data.repository.OnlineBrowseRepository
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.ui.account.ShowAddPhoneNumberLambda
import com.app.tortanex.ui.auth.ui.PhoneAuthViewModel
import com.app.tortanex.ui.auth.ui.PhoneNumber
import com.app.tortanex.ui.bundles.BundleProductViewModel
import com.app.tortanex.ui.livestream.LivestreamViewModel
import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ChildEventListener
import java.time.Year
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope

/**
 * Shared no-argument callback; [classId] selects which captured action runs.
 */
class HomeRouteKtExternalSyntheticLambda5(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Int,
) : Function0<Any?> {

    /**
     * Every branch returns Unit except branches 2 and 3, which return the repository's result, and
     * branch 9, which returns the send result or null; any id outside 0 to 11 falls to the counter
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val homeViewModel = first as HomeViewModel
                // Fires the home, livestream and bundle refresh triggers one after another, so one
                // call reloads all three sections.
                homeViewModel.refreshTrigger.tryEmit()
                (second as LivestreamViewModel).refreshTrigger.tryEmit()
                (third as BundleProductViewModel).refreshTrigger.tryEmit()
                return Unit
            }
            1 -> {
                val producerScope = first as ProducerScope<*>
                val databaseReference = second as DatabaseReference
                val listener = third as ChildEventListener
                // The tag is assembled as FirebaseUserDataRep, and the message carries the
                // producer's coroutine context so the log shows which flow closed.
                val sb = StringBuilder("Firebase").append("UserDataRep")
                val sb2 = StringBuilder("getContinueWatchingIds awaitClose, ")
                sb2.append(producerScope.coroutineContext)
                val message = sb2.toString()
                logd(sb.toString(), message, null, true)
                // Unregister the child listener from the reference, so no further child events
                // reach the closed producer.
                databaseReference.removeEventListener(listener)
                return Unit
            }
            2 ->
                return (first as OnlineBrowseRepository).getYearPagingById(LocaleCode(second as String), third as Year)
            3 ->
                return (first as OnlineBrowseRepository).getLanguagePagingById(second as String, third as String)
            4 -> {
                // The block is built before launching and then run inside the new job, receiving
                // that job's scope as its argument.
                val block = InAppUpdateHandlerBlock(second as SnackbarHostState, third as MainScreenViewModel, null)
                (first as CoroutineScope).launch { block(this) }
                return Unit
            }
            5 -> {
                (first as CoroutineScope).launch { ShowAddPhoneNumberLambda(second as SheetState, third as () -> Unit)(this) }
                return Unit
            }
            6 -> {
                (first as Function2<String, Uri, *>).invoke(second as String, third as Uri)
                return Unit
            }
            7 -> {
                val onSubmit = first as Function1<String, *>
                val isValidState = second as State<*>
                val emailState = third as State<*>
                // Submits only when the validity flag is true and the email is non-null and not
                // blank; an email of three spaces is skipped even if the flag is true.
                if (isValidState.value as Boolean && emailState.value != null && !(emailState.value as String).isBlank()) {
                    onSubmit.invoke(emailState.value as String)
                }
                return Unit
            }
            // The action runs first; only afterwards is the second flag set true and the third set
            // false.
            8 -> {
                (first as HomeRouteAction).invoke()
                (second as MutableState<Boolean>).value = true
                (third as MutableState<Boolean>).value = false
                return Unit
            }
            9 -> {
                val phoneAuthViewModel = first as PhoneAuthViewModel
                val phoneNumber = second as PhoneNumber
                val activity = third as Activity
                val pending: Pending? = phoneAuthViewModel.pendingRequest
                // Verification runs as the view model's own job (its sendVerificationCode), launched in
                // its scope, so it stops when the view model is cleared; the pending request supplies
                // the resend token. With no pending request there is nothing to resend.
                return if (pending != null) phoneAuthViewModel.sendVerificationCode(phoneNumber, pending, activity) else null
            }
            10 -> {
                val expand = first as Function1<Boolean, *>
                val selected = third
                // Sends false to the first callback before handing the selected value, taken from
                // third, to the second callback.
                expand.invoke(false)
                (second as Function1<Any?, *>).invoke(selected)
                return Unit
            }
            // Empties the text state, reports the empty string to the first callback, then passes
            // null to the second.
            11 -> {
                (third as MutableState<String>).value = ""
                (first as Function1<String, *>).invoke("")
                (second as Function1<Any?, *>).invoke(null)
                return Unit
            }
            else -> {
                // The counter is incremented before logging, so the first call logs #1; with a
                // count of 4 the message reads "#5 " followed by second, under the tag held in
                // first.
                val counter = third as MutableIntState
                counter.intValue = counter.intValue + 1
                logd(first as String, "#" + counter.intValue + " " + (second as String))
                return Unit
            }
        }
    }
}
