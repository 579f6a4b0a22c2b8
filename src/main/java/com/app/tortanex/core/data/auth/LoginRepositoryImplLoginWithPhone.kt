/*
 * Completes phone login by building a credential from the pending verification id and the SMS
 * code, then maps the user and records Phone as the auth type.
 */
package com.app.tortanex.core.data.auth

import com.app.tortanex.core.data.model.User
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.PhoneAuthProvider

internal suspend fun LoginRepositoryImpl.loginWithPhone(
    state: Pending,
    smsCode: String
): User {
    return try {
        firebaseAuthSource.loginWithPhoneCredential(PhoneAuthProvider.getCredential(state.id, smsCode))
            .mapToTTUser()
            .also { updateCustomerAuthInfo(it, AuthType.Phone) }
    } catch (e: FirebaseAuthException) {
        // This branch sits before the Throwable branch, so auth errors become CredentialsException
        // and only other failures reach handleFirebaseException.
        throw CredentialsException(e, false)
    } catch (e: Throwable) {
        handleFirebaseException(e)
    }
}
