/*
 * Turns many single-argument UI callbacks into one Function1 object bound to a receiver. invoke
 * reads classId and passes p1 to a navigation, account, settings, auth, livestream, main-screen or
 * nav-host handler on that receiver. Several ids share the same behaviour, so the id given at
 * construction has to match the receiver passed with it. Arity, owner, name, signature and flags
 * go to FunctionReferenceImpl, and only receiver and classId decide what invoke does.
 */
package com.app.tortanex.ui.main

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
import kotlinx.coroutines.flow.update

/**
 * Behaviour is chosen by classId, and each branch casts receiver and p1 to its own types, so a
 * classId paired with the wrong receiver or argument type throws ClassCastException. Branches
 * return Unit or a Boolean, depending on the branch.
 */
class TTAppFunctionReference(arity: Int, receiver : Any, ownerClass: Class<*>?, name: String?, signature: String?, flags: Int, private val classId: Int)
    : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<Any?, Any?>{

    /**
     * Called with the one argument the bound callback receives; the receiver is fixed at
     * construction, so each instance always acts on the same object.
     */
    override fun invoke(p1: Any?): Any? {

        // Ids 0, 18 and 19 all navigate; 11 and 12 make the same settings call; 14 and 16 share
        // one livestream call, as do 15 and 17; 23, 25 to 28 and every unlisted id, including 1 to
        // 5, set the title.
        return when (classId) {
            0 ->{
           (receiver as TopLevelNavigation).navigateTo(p1 as TopLevelDestination)
                Unit
            }
            6 ->{
                (receiver as LanguagesViewModel).selectLanguage(p1 as Language)
                Unit
            }
            7 ->{
                // The cast form shadows the inherited receiver for the rest of this branch; later
                // branches use the same pattern.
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
                // The re-entry check is run again because a match depends on both fields; without
                // it, a re-entry that matched before would stay marked valid after the password
                // changes.
                receiver.isPasswordValid = password.validatePassword()
                receiver.isRepasswordValid = SetPasswordDialogState.validateRePassword(password, receiver.repassword)
                // Returns only the password's own validity, not whether the re-entry matches.
                receiver.isPasswordValid
            }
            10 ->{
                val rePassword = p1 as String
                val receiver = receiver as SetPasswordDialogState
                receiver.repassword = rePassword
                // Only the match is recomputed, because the password did not change and its
                // validity flag stays as branch 9 set it.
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

                // update retries the lambda until its compare-and-set succeeds, so the lambda must
                // have no side effects; copy keeps every other field, and choosing any action also
                // shows the queue.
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

                // Any cast state value other than 4 or 3 leaves this false, which hides the
                // casting mini player; for example, value 3 gives true and value 0 gives false.
                var isCastingMiniPlayerVisible = false
                if (CastState.equals_impl0(castState, 4) || CastState.equals_impl0(castState, 3)) {
                    isCastingMiniPlayerVisible = true
                }
                // The flag is computed before update, so every retry of the lambda writes the same
                // value.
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

                // Stores the play or pause state as given and leaves the other visibility fields
                // unchanged.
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
                // A null signal falls back to the default; for example, null with a default of
                // true shows the button, while an explicit false hides it whatever the default is.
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
                // Every classId not matched above ends up here, so an id added without its own
                // branch updates the title instead of being ignored.
                val title = (p1 as String)

                (receiver as MainNavHostState).updateTitle(title)
                Unit
            }
        }
    }
}
