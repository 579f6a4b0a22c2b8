/*
 * Packs many small click, dismiss and cleanup handlers into one callable class, so a caller can
 * pass a single object wherever a no-argument lambda is expected. The kind number picks one branch
 * of the when block, and first and second are the two captured values that the branch casts to the
 * types it needs. Every branch returns Unit except kind 2, which builds and returns a new paging
 * loader. Kind 10 hands its link to the shareUrl extension at the end of the file, which opens the
 * system share picker.
 */
package com.app.tortanex.ui.home

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import android.content.Intent
import com.app.tortanex.R
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.showToast
import com.app.tortanex.core.data.auth.FirebaseAuthDataSource
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.data.repository.NewsItem
import com.app.tortanex.core.data.repository.`UserDataRepository$Companion`
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.data.repository.products.NetworkProductRepository
import com.app.tortanex.core.data.repository.products.ProductsPagingLoading
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.Location
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.ui.account.SetPasswordDialogState
import com.app.tortanex.ui.auth.ui.EmailAuthViewModel
import com.app.tortanex.ui.auth.ui.EmailStep
import com.app.tortanex.ui.auth.ui.PhoneAuthViewModel
import com.app.tortanex.ui.language.LanguagesViewModel
import com.app.tortanex.ui.navigation.TopLevelDestination
import com.google.firebase.auth.FirebaseAuth
import java.time.Year
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Zero-argument callback whose behaviour is selected by [kind]. */
class HomeRouteAction(
    private val kind: Int, private val first: Any?, private val second: Any?,
) : () -> Any? {
    /**
     * Fixes kind to 13 and stores the arguments in swapped order, updatedState as first and state
     * as second, so invoking it sets state to false and updatedState to true.
     */
    constructor(state: MutableState<Boolean>, updatedState: MutableState<Boolean>) :
            this(13, updatedState, state)

    /**
     * The casts happen only here, so pairing a kind with values of the wrong types throws
     * ClassCastException when the callback is invoked, not when it is built.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val builder = first as PendingPurchasesStatus
                val state = second as MutableState<Boolean>
                // The state held in second is lowered before the tags flag of the status object is
                // raised, so both change in the same invocation.
                state.value = false
                builder.tags.value = true
                return Unit
            }

            1 -> {
                logd("FirebaseAuth", "[getUserFlow] remove listener")
                val instance = first as FirebaseAuthDataSource
                // Detaches only the listener object stored as second; the auth instance is reached
                // through the data source held in first.
                instance.firebaseAuth.removeAuthStateListener(second as FirebaseAuth.AuthStateListener)
                return Unit
            }

            2 -> {
                val repository = first as NetworkProductRepository
                val productIds = second as List<String>
                // Builds a new loader on every invocation from the repository's own dispatcher and
                // cache plus the given ids, so callers get a fresh object each time.
                return ProductsPagingLoading(repository, repository.dispatcher, repository.cache, productIds)
            }

            3 -> {
                (first as EmailAuthViewModel).emailScreenEmitter.submit(EmailStep.EnterEmail)
                // After the screen is sent back to the email entry step, the caller's state is
                // cleared to null.
                val state = second as MutableState<Any?>
                state.value = null
                return Unit
            }

            4 -> {
                (first as PhoneAuthViewModel).navigateToEnterPhone()
                // Mirrors kind 3 for phone sign-in: navigate back to phone entry, then clear the
                // caller's state to null.
                val state = second as MutableState<Any?>
                state.value = null
                return Unit
            }

            5 -> {
                (first as (String) -> Unit).invoke((second as SetPasswordDialogState).password)
                return Unit
            }

            6 -> {
                (first as (Subscription) -> Unit).invoke(second as Subscription)
                return Unit
            }

            7 -> {
                (first as (Product) -> Unit).invoke(second as Product)
                return Unit
            }

            8 -> {
                (first as (ContinueWatchingProduct) -> Unit).invoke(second as ContinueWatchingProduct)
                return Unit
            }

            9 -> {
                val scope = first as CoroutineScope
                val onClick = second as suspend () -> Unit
                // Starts a new coroutine on each invocation and returns at once, so the suspend
                // handler runs within the scope's lifetime and ends if the scope is cancelled.
                scope.launch { onClick() }
                return Unit
            }

            10 -> {
                val activity = first as ComponentActivity
                val builder = Uri.parse("https://play.google.com/store/apps/details?id=com.app.tortanex")
                    .buildUpon()
                // When the language is null, no hl parameter is added and the link carries no
                // language hint.
                val language = second as Language?
                if (language != null) {
                    // Play Store expects the bare language part of the locale, e.g. "en" for "en-US"
                    builder.appendQueryParameter("hl", language.locale.locale.substringBefore("-"))
                }
                val url = builder.toString()
                // Shares the link through the shown helper with "TortaNex" as the title; the
                // URL is rebuilt on every invocation.
                activity.shareUrl(url, "TortaNex")
                return Unit
            }

            11 -> {
                val viewModel = first as PhoneAuthViewModel
                val activity = second as Activity
                val authJob = viewModel.authJob
                // The earlier auth job is cancelled first, in both branches, before any resend or
                // error handling.
                authJob.cancel()
                // The activity is stored on the view model before the resend, which also receives
                // it directly.
                viewModel.activity = activity
                val phoneNumber = viewModel._phoneNumber
                val pendingRequest = viewModel.pendingRequest
                // A resend needs both the phone number and the pending request from an earlier
                // send. If either one is null, the user sees the re-enter-phone error and is sent
                // back to phone entry.
                if (pendingRequest != null && phoneNumber != null) {
                    viewModel.isVerifying = true
                    logd("PhoneAuth", "resendSmsCode with ${phoneNumber.fullNumber} ($pendingRequest)")
                    authJob.update("resendSmsCode") {
                        viewModel.sendVerificationCode(phoneNumber, pendingRequest, activity)
                    }
                } else {
                    val message = activity.getString(R.string.auth_phone_error_reenter_phone)
                    viewModel.sendErrorMessage(message)
                    viewModel.navigateToEnterPhone()
                }
                return Unit
            }

            12 -> {
                val callback = first as (String?) -> Unit
                val state = second as MutableState<String?>
                callback.invoke(state.value)
                return Unit
            }

            13 -> {
                val hiddenState = second as MutableState<Boolean?>
                val shownState = first as MutableState<Boolean?>
                // Per the secondary constructor, second is the caller's state and first is the
                // updated state, so the first one is hidden and the second one shown.
                hiddenState.value = false
                shownState.value = true
                return Unit
            }

            14 -> {
                (first as (TopLevelDestination) -> Unit).invoke(second as TopLevelDestination)
                return Unit
            }

            15 -> {
                (first as (Location) -> Unit).invoke(second as Location)
                return Unit
            }

            16 -> {
                (first as (Year) -> Unit).invoke(second as Year)
                return Unit
            }

            17 -> {
                (first as (Language) -> Unit).invoke(second as Language)
                return Unit
            }

            18 -> {
                val shouldShowDialog = second as MutableState<Boolean>
                (first as HomeViewModel).onVerifyPurchasesClick()
                // The purchase check is started before the dialog flag is cleared, so the dialog
                // closes even while the check is still running.
                shouldShowDialog.value = false
                return Unit
            }

            19 -> {
                val onClick = first as () -> Unit
                val state = second as MutableState<Boolean>
                // The flag is raised before the callback runs, so the callback already sees it as
                // true.
                state.value = true
                onClick.invoke()
                return Unit
            }

            20 -> {
                val context = first as Context
                val state = second as MutableState<Boolean>
                // Toggles purchase blocking. For example, with state false, block becomes true,
                // the shared flag and the state both become true, and the toast reads "Blocking
                // purchases". A second tap reverses all three.
                val blocked = state.value
                val block = !blocked
                `UserDataRepository$Companion`.blockPurchases = block
                state.value = block
                context.showToast(if (!blocked) "Blocking purchases" else "Unblocking purchases")
                return Unit
            }

            21 -> {
                val onProductClick = first as (Product?, ContinueWatchingProduct) -> Unit
                val continueWatching = second as ContinueWatchingProduct
                // Passes the wrapped product, which the callback type allows to be null, together
                // with the whole wrapper.
                onProductClick.invoke(continueWatching.product, continueWatching)
                return Unit
            }

            22 -> {
                (first as (ContinueWatchingProduct) -> Unit).invoke(second as ContinueWatchingProduct)
                return Unit
            }

            23 -> {
                val onLanguageClick = first as (Language) -> Unit
                val language = second as Language
                onLanguageClick.invoke(language)
                return Unit
            }

            24 -> {
                val onNewsClick = first as (Uri, String) -> Unit
                val newsItem = second as NewsItem
                // Unpacks the news item so the callback gets its URL and title as separate
                // arguments.
                onNewsClick.invoke(newsItem.newsUrl, newsItem.title)
                return Unit
            }

            25 -> {
                val onOfferClick = first as (SpecialOffer) -> Unit
                val offer = second as SpecialOffer
                onOfferClick.invoke(offer)
                return Unit
            }

            26 -> {
                (first as (Product) -> Unit).invoke(second as Product)
                return Unit
            }

            27 -> {
                (first as (Language) -> Unit).invoke(second as Language)
                return Unit
            }

            28 -> {
                val onLanguageSelected = first as (Language) -> Unit
                val uiState = second as MutableState<LanguagesViewModel.UiState>
                val selectedLanguage = uiState.value.selectedLanguage
                // A language must already be selected in the UI state; if none is, the non-null
                // assertion throws NullPointerException.
                onLanguageSelected.invoke(selectedLanguage!!)
                return Unit
            }

            else -> {
                // Handles every kind not matched above, not only one number, and requires the
                // state to hold a language, or the assertion throws.
                val onLanguageSelected = first as (Language) -> Unit
                val state = second as MutableState<Language?>
                onLanguageSelected.invoke(state.value!!)
                return Unit
            }
        }
    }
}

/** Offers [url] to the apps that can share text, under [title]. */
fun Context.shareUrl(url: String, title: String) {
    // Sends the URL as plain text in the standard text extra.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
    // Wrapping the intent in a chooser makes the system show an app picker headed by the title,
    // instead of going straight to a default app.
    startActivity(Intent.createChooser(send, title))
}
