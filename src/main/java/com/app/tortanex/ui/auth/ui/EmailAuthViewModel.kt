/*
 * ViewModel for the email sign-in screen: it keeps the typed email and a loading flag, and runs
 * link login, password login, sign-up and email linking through LoginRepository. Each action is
 * launched in viewModelScope and reports its result through two emitters: success sends an
 * EmailStep to emailScreen, and failure sends a text to errors. loginWithLink, loginWithPassword
 * and signUp read the email property, so it has to be set first. submitEmail sets it itself.
 */
package com.app.tortanex.ui.auth.ui

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.app.tortanex.R
import com.app.tortanex.common.util.getHexString
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.loge
import com.app.tortanex.core.data.auth.CredentialsException
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.repository.SupportUrlRepository
import com.app.tortanex.common.util.getString
import com.app.tortanex.ui.DEFAULT_DATA
import com.app.tortanex.ui.termsOfServiceData
import com.app.tortanex.ui.utils.saveableMutableState
import com.app.tortanex.common.util.stateInViewModel

import kotlinx.coroutines.launch

class EmailAuthViewModel(
    val app: Application,
    handle: SavedStateHandle,
    val loginRepository: LoginRepository,
    repository: SupportUrlRepository
) : AndroidViewModel(app) {
    val termsOfServiceData = stateInViewModel(
        this,
        repository.termsOfServiceData,
        SupportUrlRepository.DEFAULT_DATA
    )

    /**
     * Kept through the SavedStateHandle. The init block reads it back under the key "<qualified
     * class name>.email", only for logging.
     */
    var email by handle.saveableMutableState { mutableStateOf("") }
    /**
     * Not saved in the handle. The private setter means only the three flagged actions change it,
     * and each clears it in finally whether the call succeeds or throws.
     */
    var isLoading by mutableStateOf(false)
        private set

    /**
     * Screen code observes emailScreen for navigation steps and errors for user-facing text. Both
     * emitters are bound to viewModelScope.
     */
    val emailScreenEmitter = Emitter<EmailStep>(viewModelScope)
    val emailScreen = emailScreenEmitter.events

    val errorEmitter = MessageEmitter(viewModelScope)
    val errors = errorEmitter.messages

    init {
        logd(
            "NavViewModel",
            """EmailViewModel<init>[${getHexString()}]
            |   email = ${handle.get<Any>("${EmailAuthViewModel::class.qualifiedName}.email")}
        """.trimMargin()
        )
    }

    fun loginWithLink() {
        viewModelScope.launch {
            isLoading = true
            try {
                // A false result and a thrown exception give different messages. False gives the
                // fixed email error, while an exception gives its own message or the generic
                // fallback when that is null.
                loginRepository.loginWithLink(email).let { success ->
                    if (success) {
                        emailScreenEmitter.submit(EmailStep.EmailLinkVerification)
                    } else {
                        errorEmitter.submit(getString(R.string.auth_phone_error_email))
                    }
                }
            } catch (e: Exception) {
                loge("loginWithLink: error", e)
                errorEmitter.submit(e.message ?: getString(R.string.unknown_error_occurred))
            } finally {
                isLoading = false
            }
        }
    }

    fun loginWithPassword(password: String) {
        viewModelScope.launch {
            isLoading = true
            try {
                // The returned value is ignored. Any return without an exception counts as success
                // and closes the login flow.
                loginRepository.loginWithPassword(email, password).also {
                    emailScreenEmitter.submit(EmailStep.CloseLoginFlow)
                }
            } catch (e: CredentialsException) {
                loge("loginWithPassword: credentials error", e)
                errorEmitter.submit(
                    if (e.isPasswordWrong) getString(R.string.fui_error_invalid_password)
                    else e.message ?: getString(R.string.unknown_error_occurred)
                )
            } catch (e: Exception) {
                loge("loginWithPassword: error", e)
                errorEmitter.submit(e.message ?: getString(R.string.unknown_error_occurred))
            } finally {
                isLoading = false
            }
        }
    }

    fun signUp() {
        viewModelScope.launch {
            isLoading = true
            try {
                // Signing up is only allowed without a user or with an anonymous one
                check(loginRepository.getUser()?.isAnonymous != false) {
                    app.getString(R.string.auth_user_is_already_logged_in)
                }
                loginRepository.signUp(email).let { success ->
                    if (success) {
                        emailScreenEmitter.submit(EmailStep.EmailLinkVerification)
                    } else {
                        errorEmitter.submit(getString(R.string.auth_failed_to_sign_up))
                    }
                }
            }
            catch (e: Exception) {
                // Unlike the other actions, this path logs nothing. It joins the fixed sign-up
                // failure text with the exception's localizedMessage.
                errorEmitter.submit("${getString(R.string.auth_failed_to_sign_up)} ${e.localizedMessage}")
            } finally {
                isLoading = false
            }
        }
    }

    fun submitEmail(email: String) {
        viewModelScope.launch {
            // The email is stored before the repository call, so it stays set even if linking
            // fails or throws.
            this@EmailAuthViewModel.email = email
            // This call has no loading flag, unlike the other actions; an exception here is
            // turned into an error message.
            try {
                loginRepository.addEmailWithLink(email).let { success ->
                    if (success) {
                        emailScreenEmitter.submit(EmailStep.EmailLinkVerification)
                    } else {
                        // Here a false result is reported as an existing subscription, not as an
                        // email error.
                        errorEmitter.submit(getString(R.string.already_have_a_subscription))
                    }
                }
            } catch (e: Exception) {
                loge("submitEmail: error", e)
                errorEmitter.submit(e.message ?: getString(R.string.unknown_error_occurred))
            }
        }
    }

    override fun onCleared() {
        // Only logs. The view model itself holds no resources to release.
        logd("NavViewModel", "EmailAuthVM onCleared()")
    }
}
