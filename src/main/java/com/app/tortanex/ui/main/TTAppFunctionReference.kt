package com.app.tortanex.ui.main

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.runtime.`RecomposeScopeImpl$end$1$2`
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.node.Snake
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.compose.ui.viewinterop.FocusGroupPropertiesNode
import com.app.tortanex.ui.account.validatePassword
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.account.AccountViewModel
import com.app.tortanex.ui.account.SetPasswordDialogState
import com.app.tortanex.ui.account.SettingsViewModel
import com.app.tortanex.ui.auth.ui.PhoneAuthViewModel
import com.app.tortanex.ui.language.LanguagesViewModel
import com.app.tortanex.ui.livestream.LivestreamViewModel
import com.app.tortanex.ui.navigation.MainNavHostState
import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.app.tortanex.ui.navigation.ProductAction
import com.app.tortanex.ui.navigation.TopLevelDestination
import com.app.tortanex.ui.navigation.TopLevelNavigation
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.cast.CastState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/**
 * Behaviour is chosen by classId, and each branch casts receiver and p1 to its own types, so a
 * classId paired with the wrong receiver or argument type throws ClassCastException. Branches
 * return Unit, a Boolean or a FocusRequester, depending on the branch.
 */
class TTAppFunctionReference(arity: Int, receiver : Any, ownerClass: Class<*>?, name: String?, signature: String?, flags: Int, private val classId: Int)
    : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<Any?, Any?>{

    override fun invoke(p1: Any?): Any? {

        return when (classId) {
            0 ->{
           (receiver as TopLevelNavigation).navigateTo(p1 as TopLevelDestination)
                Unit
            }
            1 ->{
                val event = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                val receiver = receiver as TextFieldKeyInput
                // Only key-down events with a printable character can commit text. Control
                // characters and other actions fall through to the key mapping below.
                val commitTextCommand = if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    // Combine a pending dead key with this character, if any.
                    val keyCombiner = receiver.keyCombiner
                    val unicodeChar = event.unicodeChar
                    // A character with the COMBINING_ACCENT bit set is a dead key: only its
                    // accent, with that bit masked off, is stored, and nothing is committed until
                    // the next key.
                    val combinedChar = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        keyCombiner.deadKeyCode = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        null
                    } else {
                        val deadKeyCode = keyCombiner.deadKeyCode
                        if (deadKeyCode != null) {
                            keyCombiner.deadKeyCode = null
                            // The stored accent is cleared first, so it applies to one following
                            // character only. getDeadChar returns 0 when the accent and character
                            // don't combine; the plain character is then committed and the accent
                            // is dropped.
                            KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    combinedChar
                        ?.let { StringBuilder().appendCodePoint(it).toString() }
                        ?.let { CommitTextCommand(it, newCursorPosition = 1) }
                } else null
                val preparedSelectionState = receiver.preparedSelectionState
                val editable = receiver.editable
                var wasEdited = false
                if (commitTextCommand != null) {
                    // If we have a character to commit, edit the text instead of moving the cursor.
                    if (editable) {
                        // Make the onValueChanged callback.
                        receiver.apply(listOf(commitTextCommand))
                        // Typing moves the cursor, so the cached horizontal position is dropped
                        // and later vertical moves measure from the new position.
                        preparedSelectionState.cachedX = null
                        wasEdited = true
                    }
                } else if (KeyEventType.equals_impl0(KeyEventType.getType_ZmokQxo(event), 2)) {
                    val keyCommand = receiver.keyMapping.map_ZmokQxo(event)
                    if (keyCommand != 0) {
                        // Commands in 18..25 and 44..48 change the text. The others only move the
                        // cursor or selection.
                        val editsText = when (keyCommand) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // A read-only editor only runs commands that don't edit the text.
                        if (!editsText || editable) {
                            // Starts true. The command may set it to false, and that value becomes
                            // the result of this branch.
                            val consumed = Ref.BooleanRef()
                            consumed.element = true
                            val command = `RecomposeScopeImpl$end$1$2`(keyCommand, receiver, consumed)
                            val layoutResult = receiver.state.layoutResult
                            val value = receiver.value
                            val selection = TextFieldPreparedSelection(
                                value,
                                receiver.offsetMapping,
                                layoutResult,
                                preparedSelectionState
                            )

                            command.invoke(selection)

                            // onValueChange is called only when the text or selection actually
                            // changed, so a command that changes nothing causes no callback.
                            if (selection.selection != value.selection ||
                                selection.annotatedString != value.annotatedString
                            ) {
                                // Make the onValueChanged callback.
                                receiver.onValueChange(
                                    value.copy(
                                        annotatedString = selection.annotatedString,
                                        selection = selection.selection
                                    )
                                )
                            }

                            // The next edit starts a new undo snapshot instead of merging into the
                            // previous one.
                            receiver.undoManager?.forceNextSnapshot = true
                            wasEdited = consumed.element
                        }
                    }
                }
                // True only when a character was committed or a command ran and left consumed set.
                wasEdited
            }
            2 ->{
                val listener = p1 as () -> Unit
                val receiver = receiver as AndroidComposeView

                val listeners = receiver.endApplyChangesListeners
                // Adding the same listener again leaves a single registration.
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
                Unit
            }
            3 ->{
                val focusDirection = (p1 as FocusDirection).value

                val receiver = receiver as AndroidComposeView
                // Directions 7 and 8 return false at once, without searching for a view.
                if (FocusDirection.equals_impl0(focusDirection, 7) || FocusDirection.equals_impl0(focusDirection, 8)) {
                    // These directions are not handled here.
                    return false
                }
                // A direction with no Android equivalent throws IllegalStateException.
                val androidDirection = FocusTraversalKt.toAndroidFocusDirection_3ESFkO8(focusDirection)
                    ?: error("Invalid focus direction")
                val focusRect = receiver.onFetchFocusRect()?.let { ColorKt.toAndroidRect(it) }

                // Without a focus rect, search from the currently focused view.
                val next = if (focusRect == null) {
                    FocusFinder.getInstance().findNextFocus(
                        /* root = */ receiver,
                        /* focused = */ receiver.findFocus(),
                        /* direction = */ androidDirection
                    )
                } else {
                    FocusFinder.getInstance().findNextFocusFromRect(
                        /* root = */ receiver,
                        /* focusedRect = */ focusRect,
                        /* direction = */ androidDirection
                    )
                }
                // False when no next view is found or it does not take focus.
                return next?.let {
                    FocusTraversalKt.requestInteropFocus(it, androidDirection, focusRect)
                } ?: false

            }
            4 ->{
                val focusDirection = (p1 as FocusDirection).value

                val propertiesNode = receiver as FocusGroupPropertiesNode
                val view = AndroidView_androidKt.`_access$getView`(propertiesNode)
                // If the view or one of its descendants already has focus, nothing is requested
                // here. Otherwise focus is requested from the rect of whatever held it before.
                return if (view.isFocused || view.hasFocus()) {
                    FocusRequester.Default
                } else {
                    val focusOwner = (Snake.requireOwner(propertiesNode) as AndroidComposeView).focusOwner
                    val previouslyFocusedRect = AndroidView_androidKt.`_access$getCurrentlyFocusedRect`(
                        focusOwner, Snake.requireOwner(propertiesNode) as View, view
                    )
                    val focusSuccessful = FocusTraversalKt.requestInteropFocus(
                        view,
                        FocusTraversalKt.toAndroidFocusDirection_3ESFkO8(focusDirection),
                        previouslyFocusedRect
                    )
                    // Cancel tells the caller to stop, because the view refused focus.
                    if (focusSuccessful) FocusRequester.Default else FocusRequester.Cancel
                }
            }
            5 ->{
                val focusDirection = (p1 as FocusDirection).value

                val propertiesNode = receiver as FocusGroupPropertiesNode

                val view = AndroidView_androidKt.`_access$getView`(propertiesNode)
                // Focus is not inside this view, so there is nothing to move out of it.
                return if (!view.hasFocus()) {
                    FocusRequester.Default
                } else {
                    val androidOwner = Snake.requireOwner(propertiesNode) as AndroidComposeView
                    val owner = androidOwner as View
                    if (view is ViewGroup) {

                        val focusedRect = AndroidView_androidKt.`_access$getCurrentlyFocusedRect`(
                            androidOwner.focusOwner, owner, view
                        )
                        // A direction with no Android mapping searches downward.
                        val direction = FocusTraversalKt.toAndroidFocusDirection_3ESFkO8(focusDirection) ?: View.FOCUS_DOWN
                        val focusedChild = propertiesNode.focusedChild
                        // The search starts from the focused child when it is known, and otherwise
                        // from the focused rect.
                        val next = if (focusedChild != null) {
                            FocusFinder.getInstance().findNextFocus(owner as ViewGroup, focusedChild,
                                direction
                            )
                        } else {
                            FocusFinder.getInstance().findNextFocusFromRect(
                                owner as ViewGroup, focusedRect,
                                direction
                            )
                        }

                        // Move focus to the next view only if it lies inside this interop view.
                        if (next != null && AndroidView_androidKt.`_access$containsDescendant`(view, next)) {
                            next.requestFocus(direction, focusedRect)
                            // Focus stays inside the view, so Cancel stops Compose from moving it
                            // out.
                            return FocusRequester.Cancel
                        }
                    }
                    // No next target inside the view, so focus goes back to the host view. Failing
                    // that throws IllegalStateException.
                    if (!owner.requestFocus()) {
                        error("host view did not take focus")
                    }
                    return FocusRequester.Default
                }

            }
            6 ->{
                (receiver as LanguagesViewModel).selectLanguage(p1 as Language)
                Unit
            }
            7 ->{
                val receiver = receiver as AccountViewModel

                receiver.updateName(p1 as String)
                Unit
            }
            8 ->{
                val receiver = receiver as AccountViewModel

                receiver.setPassword(p1 as String)
                Unit
            }
            9 ->{
                val receiver = receiver as SetPasswordDialogState
                val password = p1 as String
                receiver.password = password
                // The re-entered password must match this one, so it is validated again here. The
                // branch returns whether the new password is valid.
                receiver.isPasswordValid = password.validatePassword()
                receiver.isRepasswordValid = SetPasswordDialogState.validateRePassword(password, receiver.repassword)
                receiver.isPasswordValid
            }
            10 ->{
                val rePassword = p1 as String
                val receiver = receiver as SetPasswordDialogState
                receiver.repassword = rePassword
                // Returns whether both entries now match.
                receiver.isRepasswordValid = SetPasswordDialogState.validateRePassword(receiver.password, rePassword)
                receiver.isRepasswordValid
            }
            11 ->{
                val value = p1 as Boolean
                val receiver = receiver as SettingsViewModel

                receiver.setNotificationsPreference(value)
                Unit
            }
            12 ->{
                val value = p1 as Boolean
                val receiver = receiver as SettingsViewModel

                receiver.setNotificationsPreference(value)
                Unit
            }
            13 ->{
                val smsCode = p1 as String
                val receiver = receiver as PhoneAuthViewModel

                receiver.submitSmsCode(smsCode)
                Unit
            }
            14 ->{
                val enabled = p1 as Boolean
                val receiver = receiver as LivestreamViewModel

                receiver.onNotificationPreferenceChange(enabled)
                Unit
            }
            15 ->{
                val enabled = p1 as Boolean
                val receiver = receiver as LivestreamViewModel

                receiver.onLivestreamReminderPreferenceChange(enabled)
                Unit
            }
            16 ->{
                val value = p1 as Boolean
                val receiver = receiver as LivestreamViewModel

                receiver.onNotificationPreferenceChange(value)
                Unit
            }
            17 ->{
                val value = p1 as Boolean

                val receiver = receiver as LivestreamViewModel

                receiver.onLivestreamReminderPreferenceChange(value)
                Unit
            }
            18 ->{
                (receiver as TopLevelNavigation).navigateTo(p1 as TopLevelDestination)
                Unit
            }
            19 ->{
                (receiver as TopLevelNavigation).navigateTo(p1 as TopLevelDestination)
                Unit
            }
            20 ->{
                val action = p1 as ProductAction
                val receiver = receiver as MainScreenViewModel

                // update may run its lambda more than once under contention, so the lambda only
                // copies state. Setting an action also shows the queue.
                receiver._playerVisibilityUiState.update {
                    it.copy(
                        productAction = action,
                        isQueueVisible = true
                    )
                }
                Unit
            }
            21 ->{
                val castState = (p1 as CastState).value
                val receiver = receiver as MainScreenViewModel

                var isCastingMiniPlayerVisible = false
                // Only cast states 3 and 4 show the casting mini-player. The flag is written on
                // every call, so any other state hides it.
                if (CastState.equals_impl0(castState, 4) || CastState.equals_impl0(castState, 3)) {
                    isCastingMiniPlayerVisible = true
                }
                receiver._playerVisibilityUiState.update { uiState ->
                    uiState.copy(
                        isCastingMiniPlayerVisible = isCastingMiniPlayerVisible
                    )
                }
                Unit
            }
            22 ->{
                val current = p1 as PlayPause
                val receiver = receiver as MainScreenViewModel

                receiver._playerVisibilityUiState.update {
                    it.copy(
                        current = current
                    )
                }
                Unit
            }
            23 ->{
                (receiver as MainNavHostState).updateTitle(p1 as String)
                Unit
            }
            24 ->{
                val receiver = receiver as MainNavHostState
                val visibleFromSignal = p1 as Boolean?
                logd("MainNavHostState", "showLanguageButton: $visibleFromSignal")
                // Null restores the default instead of keeping the previous value.
                receiver.showLanguageButton = visibleFromSignal ?: receiver.defaultShowLanguageButton
                Unit
            }
            25 ->{
                (receiver as MainNavHostState).updateTitle(p1 as String)
                Unit
            }
            26 ->{
                val title = p1 as String

                (receiver as MainNavHostState).updateTitle(title)
                Unit
            }
            27 ->{
                val title = p1 as String

                (receiver as MainNavHostState).updateTitle(title)
                Unit
            }
            28 ->{
                val title = p1 as String

                (receiver as MainNavHostState).updateTitle(title)
                Unit
            }
            else ->{
                val title = (p1 as String)

                (receiver as MainNavHostState).updateTitle(title)
                Unit
            }
        }
    }
}
