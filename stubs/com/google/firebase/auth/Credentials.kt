// Stand-in for Firebase Auth's credentials and providers (com.google.firebase.auth): email-link and
// phone credentials, and phone verification that sends its SMS code to the log (see FirebaseAuth).
package com.google.firebase.auth

import android.app.Activity
import android.os.Parcelable
import com.google.firebase.FirebaseException
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

sealed class AuthCredential(val provider: String)

class EmailAuthCredential internal constructor(internal val email: String, internal val link: String) :
    AuthCredential("password")

class PhoneAuthCredential internal constructor(internal val verificationId: String, val smsCode: String?) :
    AuthCredential("phone")

object EmailAuthProvider {
    @JvmStatic
    fun getCredentialWithLink(email: String, emailLink: String): AuthCredential = EmailAuthCredential(email, emailLink)
}

object PhoneAuthProvider {
    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    // Names the earlier verification; resending with it voids that verification's code.
    @Parcelize
    class ForceResendingToken internal constructor(internal val verificationId: String) : Parcelable

    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)

    // Codes are only sent (never read back from an SMS), so onVerificationCompleted is not called here.
    @JvmStatic
    fun verifyPhoneNumber(options: PhoneAuthOptions) {
        // This stub calls its callbacks before verifyPhoneNumber returns, unlike Firebase, which
        // calls them later on the main thread.
        val id = try {
            options.auth.sendSmsCode(options.phoneNumber, options.forceResendingToken)
        } catch (e: FirebaseException) {
            return options.callbacks.onVerificationFailed(e)
        }
        options.callbacks.onCodeSent(id, ForceResendingToken(id))
    }
}

class PhoneAuthOptions private constructor(
    internal val auth: FirebaseAuth,
    internal val phoneNumber: String,
    internal val activity: Activity,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
    internal val forceResendingToken: PhoneAuthProvider.ForceResendingToken?,
) {
    class Builder internal constructor(private val auth: FirebaseAuth) {
        private var phoneNumber: String? = null
        private var activity: Activity? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null
        private var token: PhoneAuthProvider.ForceResendingToken? = null
        private var timeoutMillis: Long? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = apply { this.token = token }
        fun setTimeout(timeout: Long, unit: TimeUnit) = apply { this.timeoutMillis = unit.toMillis(timeout) }

        /**
         * The timeout is required here but is stored nowhere, so no auto-retrieval timeout ever
         * fires. Firebase instead calls onCodeAutoRetrievalTimeOut once the timeout passes.
         */
        fun build() = PhoneAuthOptions(
            auth,
            requireNotNull(phoneNumber) { "phone number is required" },
            requireNotNull(activity) { "activity is required" },
            requireNotNull(callbacks) { "callbacks are required" },
            token,
        ).also { requireNotNull(timeoutMillis) { "an auto-retrieval timeout is required" } }
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)
    }
}
