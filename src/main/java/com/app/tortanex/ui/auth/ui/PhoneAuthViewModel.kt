/*
 * Runs the phone sign-in screens. submitPhone collects verification states from LoginRepository,
 * and each state either moves the UI to the SMS screen, signs in straight away, or reports an
 * error. A typed code goes through submitSmsCode and the userLogin extension. handleLoginResult
 * then turns the awaited User or exception into a Finished target, an error message or an alert
 * dialog. The number, verifying flag, screen target and pending request sit in the
 * SavedStateHandle so a recreated model can resume, while the Activity is refreshed through
 * updateActivityReference and the screen must acknowledge each target with onNavigationHandled.
 */
package com.app.tortanex.ui.auth.ui

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.zzcu
import com.app.tortanex.R
import com.app.tortanex.common.util.hexString
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.loge
import com.app.tortanex.common.util.logi
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.data.auth.CredentialsException
import com.app.tortanex.core.data.auth.Error
import com.app.tortanex.core.data.auth.LoginRepository
import com.app.tortanex.core.data.auth.Pending
import com.app.tortanex.core.data.auth.PhoneVerificationState
import com.app.tortanex.core.data.auth.UserAlreadyExistsException
import com.app.tortanex.core.data.auth.Verified
import com.app.tortanex.core.data.model.User
import com.app.tortanex.core.data.repository.SupportUrlRepository
import com.app.tortanex.ui.DEFAULT_DATA
import com.app.tortanex.ui.termsOfServiceData
import com.app.tortanex.ui.utils.MessageDialog
import com.app.tortanex.ui.utils.saveableMutableState
import com.app.tortanex.ui.utils.saveableNull
import com.app.tortanex.ui.weakReferenceHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhoneAuthViewModel(
    val handle: SavedStateHandle,
    repository: SupportUrlRepository,
    val loginRepository: LoginRepository
) : ViewModel() {
    /**
     * DEFAULT_DATA is passed as the starting value for the repository's terms-of-service data.
     */
    val termsOfServiceData = stateInViewModel(repository.termsOfServiceData, SupportUrlRepository.DEFAULT_DATA)

    private var uiState: UiState? by handle.saveableNull { UiState() }
    var _phoneNumber: PhoneNumber? by handle.saveableNull { null }
    /**
     * Set true by submitPhone and submitSmsCode. Cleared on Pending, on Error, on navigating back
     * to EnterPhone and in handleLoginResult's finally block. Together with _phoneNumber it
     * decides whether verification is restarted.
     */
    private var _isVerifying: Boolean by handle.saveableMutableState { mutableStateOf(false) }
    var isVerifying: Boolean
        get() = _isVerifying
        set(value) {
            logd("PhoneVM", "isVerifying = $value")
            _isVerifying = value
        }
    /**
     * Holds the code from a Verified state. It is not saved, so it is lost with the process, and
     * it is reset on every new submission and on a generic login failure.
     */
    var smsCode: SmsCode? by mutableStateOf(null)
        private set
    private var _pendingRequest: Pending? by handle.saveableNull { null }
    /**
     * True only while handleLoginResult awaits a login, so updateActivityReference does not
     * restart verification in the middle of a sign-in.
     */
    private var isSigningIn = false

    // Read once from the saved state; later changes are kept in memory only.
    var pendingRequest: Pending? = _pendingRequest
        get() {
            val request = field
            logi(
                "PhoneVM",
                "get pendingRequest[$hexString]: $request",
            )
            return request
        }
        set(value) {
            logi(
                "PhoneVM",
                "set pendingRequest[$hexString]: $value",
            )
            field = value
        }

    /**
     * Every getString call goes through this nullable reference, so with no activity the localized
     * texts come out null.
     */
    var activity: Activity? by weakReferenceHolder()
    private val errorEmitter = MessageEmitter(viewModelScope)
    val errorMessages = errorEmitter.messages
    private val _messageDialog = MutableStateFlow<MessageDialog>(MessageDialog.Empty)
    val messageDialog = _messageDialog.asStateFlow()
    /**
     * submitPhone cancels this before handing it a new collecting coroutine, and
     * onNavigationHandled cancels it when the user returns to the number screen.
     */
    val authJob = LockingSingleJob()
    /**
     * A one-shot navigation target set to EnterSms, EnterPhone or Finished, which the screen
     * clears through onNavigationHandled.
     */
    var screenNavigation: PhoneAuthScreen? by handle.saveableNull { null }
        private set

    init {
        val className = PhoneAuthViewModel::class.qualifiedName
        // Reads the saved entries directly, under keys made of the qualified class name plus the
        // property name.
        logd("PhoneVM",
            """
            PhoneAuthViewModel<init>[$hexString]
                phoneNumber = ${handle.get<Any>("$className._phoneNumber")}
                isVerifying = ${handle.get<Any>("$className.isVerifying")}
                screen = ${handle.get<Any>("$className.screenNavigation")}
                uiState = $uiState
                pendingRequest = ${pendingRequest}
            """.trim()
        )
        // Resume a verification that was still running when the state was saved
        val phoneNumber = _phoneNumber
        // Restarts verification only when an activity is already held, because the repository call
        // needs one.
        if (isVerifying && phoneNumber != null) {
            activity?.let {
                submitPhone(phoneNumber, it)
            }
        }
    }

    fun onNavigationHandled(screen: PhoneAuthScreen) {
        // Clears the target only if it still equals the handled screen, so a newer target set
        // meanwhile is not lost.
        if (screenNavigation == screen) screenNavigation = null
        when (screen) {
            PhoneAuthScreen.EnterPhone -> {
                isVerifying = false
                smsCode = null
                // Going back to the number screen drops the running verification and the
                // auto-filled code.
                authJob.cancel()
            }
            else -> {}
        }
    }

    fun sendErrorMessage(value: String) {
        errorEmitter.submit(value)
    }

    fun updateActivityReference(context: Activity) {
        val phoneNumber = _phoneNumber
        logd(
            "PhoneAuth",
            "updateActivityRef: $context, isVerifying = $isVerifying, number = ${phoneNumber?.fullNumber}",
        )
        this.activity = context
        val phoneNumber2 = _phoneNumber
        // After the activity is recreated, a verification that was in progress is restarted with
        // the new Activity, unless a sign-in is already being awaited.
        if (isVerifying && !isSigningIn && phoneNumber2 != null) {
            this.activity?.let {
                submitPhone(phoneNumber2, it)
            }
        }
    }

    fun submitPhone(
        number: PhoneNumber,
        context: Activity
    ) {
        // Cancelling first keeps an older flow from delivering states after the fields below are
        // reset.
        authJob.cancel()
        this.activity = context
        smsCode = null
        logd(
            "PhoneAuth",
            "submitPhone: $number, activity: ${context}",
        )
        // Stored before the flow starts so init and updateActivityReference can resubmit the same
        // number.
        _phoneNumber = number
        isVerifying = true
        authJob.update("submitPhone") {
            viewModelScope.launch {
                // States are handled one by one as the flow emits them, until it completes or
                // authJob is cancelled.
                loginRepository.verifyPhoneNumber(number.fullNumber, context).collect {
                    handlePhoneVerificationResult(it)
                }
            }
        }
    }

    private fun handlePhoneVerificationResult(state: PhoneVerificationState?) {
        logd("PhoneAuth", "handlePhoneVerificationResult state=$state")
        when (state) {
            is Pending -> {
                smsCode = null
                // The pending request is kept for userLogin and sendVerificationCode.
                pendingRequest = state
                isVerifying = false
                logd("PhoneAuth", "navigateToEnterSmsCode")
                screenNavigation = PhoneAuthScreen.EnterSms
            }
            is Verified -> {
                // An auto-verified number skips the code screen and signs in with the delivered
                // credential.
                smsCode = SmsCode(state.smsCode)
                loginWithPhoneCredential(state.authCredential)
            }
            is Error -> {
                isVerifying = false
                val exception = state.exception
                // Only a CredentialsException with an invalid phone format gets localized text;
                // every other error shows state.toString(), which is also the fallback when no
                // activity is held.
                val message = if (exception is CredentialsException) {
                    if (exception.isPhoneFormatInvalid) {
                        activity?.getString(R.string.invalid_phone_number)
                    } else {
                        state.toString()
                    }
                } else {
                    state.toString()
                }
                sendErrorMessage(message ?: state.toString())
            }
            null -> {}
        }
    }

    /** Sends a code to the typed number (country code included). */
    fun sendSmsCode(phone: String, activity: Activity) = submitPhone(PhoneNumber("", phone), activity)

    /** Sends the code again for the request still pending, so the old code stops counting. */
    fun sendVerificationCode(number: PhoneNumber, pending: Pending, context: Activity): Job =
        viewModelScope.launch {
            // This job is returned to the caller rather than stored in authJob, so submitPhone's
            // cancel does not stop it.
            loginRepository.verifyPhoneNumber(number.fullNumber, context, pending).collect {
                handlePhoneVerificationResult(it)
            }
        }

    /** Checks the code the user typed: signs in during the auth flow, else adds the number. */
    fun submitSmsCode(code: String) {
        isVerifying = true
        // If no request is pending, userLogin throws IllegalStateException, which the generic
        // Exception branch of handleLoginResult reports.
        handleLoginResult(viewModelScope.async { userLogin(code) })
    }

    /** Leaves the code screen for the number screen. */
    fun onBack(activity: Activity) {
        this.activity = activity
        navigateToEnterPhone()
    }

    fun navigateToEnterPhone() {
        logd("PhoneAuth", "navigateToEnterSmsCode")
        screenNavigation = PhoneAuthScreen.EnterPhone
    }

    private fun loginWithPhoneCredential(authCredential: zzcu) {
        logd("PhoneAuth", "loginWithPhoneCredential: $authCredential")
        loginWithCredential(authCredential)
    }

    private fun loginWithCredential(authCredential: zzcu) {
        // The sign-in runs as an async in viewModelScope, not under authJob, so it outlives this
        // cancel even though it is called from the collecting coroutine.
        authJob.cancel()
        val login = viewModelScope.async {
            loginRepository.loginWithPhoneCredential(authCredential)
        }
        logd("PhoneAuth", "loginWithCredential")
        handleLoginResult(login)
    }

    private fun handleLoginResult(login: Deferred<User>) {
        // Set before the launch so updateActivityReference sees it at once.
        isSigningIn = true
        viewModelScope.launch {
            try {
                val user = login.await()
                logd("PhoneAuth", "handleLoginResult success, user: $user")
                closeNavigationFlow()
            } catch (e: CredentialsException) {
                loge("PhoneAuth", "handleLoginResult", e)
                // A wrong code maps to the incorrect-code text, any other error with a valid
                // format to the exception's own message, and an invalid format to the try-again
                // text.
                val message = if (e.isPasswordWrong) {
                    activity?.getString(R.string.fui_incorrect_code_dialog_body)
                } else if (!e.isPhoneFormatInvalid) {
                    e.message
                } else {
                    activity?.getString(R.string.invalid_phone_number_try_again)
                }
                // Only when "isAuthFlow" is exactly false, meaning a number is being added, does
                // an already-used credential show an alert and finish the flow. A missing key
                // gives null and falls through to the message.
                if (e.isCredentialAlreadyInUse && handle.get<Any>("isAuthFlow") == false) {
                    _messageDialog.value = MessageDialog.Alert(
                        activity?.getString(R.string.unable_add_phone_number) ?: "",
                        activity?.getString(R.string.unable_add_phone_number_reason) ?: "",
                        activity?.getString(R.string.ok),
                        onPositiveButtonClick = {
                        _messageDialog.value = MessageDialog.Empty
                    })
                    closeNavigationFlow()
                } else if (message != null) {
                    sendErrorMessage(message)
                }
            } catch (e: UserAlreadyExistsException) {
                // This exception is only logged: no message is shown and the screen stays where it
                // is.
                loge("PhoneAuth", "handleLoginResult", e)
            } catch (e: Exception) {
                loge("PhoneAuth", "handleLoginResult", e)
                e.message?.let { sendErrorMessage(it) }
                // The code is cleared so a wrong auto-filled code is not shown again.
                smsCode = null
            } finally {
                // Both flags are reset on success, on failure and on cancellation, so the screen
                // never stays stuck in a loading state.
                isSigningIn = false
                isVerifying = false
            }
        }
    }

    override fun onCleared() {
        logd("PhoneAuth", "PhoneAuthViewModel[$hexString] onCleared")
    }

    private fun closeNavigationFlow() {
        logd("PhoneAuth", "closeNavigationFlow")
        screenNavigation = PhoneAuthScreen.Finished
    }
}
