/*
 * Wraps a Firebase Auth failure so screens can choose a message from a few flags. Each flag is
 * worked out once per instance, lazily, from the wrapped exception's type or error code. The
 * message and the cause are the wrapped exception's own.
 */
package com.app.tortanex.core.data.auth

import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException

/**
 * A sign-in failure the UI can explain; [otherAuthFailure] marks the auth failures other than invalid credentials
 * (handleFirebaseException). Invalid credentials (a wrong password or code) and an unknown user count as a wrong password.
 */
class CredentialsException(
    override val cause: FirebaseAuthException,
    val otherAuthFailure: Boolean,
) : Exception(cause.message, cause) {
    val isPasswordWrong by lazy {
        cause is FirebaseAuthInvalidCredentialsException || cause is FirebaseAuthInvalidUserException
    }
    /**
     * This flag is decided by the error code string rather than by the exception type.
     */
    val isPhoneFormatInvalid by lazy { cause.errorCode == "ERROR_INVALID_PHONE_NUMBER" }
    val isCredentialAlreadyInUse by lazy { cause is FirebaseAuthUserCollisionException }
}
