/*
 * Logs in with the phone credential held in the zza field of the given zzcu, then maps the user
 * and records Phone as the auth type, with the same error handling as SMS-code login.
 */
package com.app.tortanex.core.data.auth

import com.android.billingclient.api.zzcu
import com.app.tortanex.core.data.model.User
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.PhoneAuthCredential

internal suspend fun LoginRepositoryImpl.loginWithPhoneCredential(
    authCredential: zzcu
): User {
    return try {
        // If zza is not a PhoneAuthCredential, the cast throws ClassCastException, which the
        // Throwable branch passes to handleFirebaseException.
        firebaseAuthSource.loginWithPhoneCredential(authCredential.zza as PhoneAuthCredential)
            .mapToTTUser()
            .also { updateCustomerAuthInfo(it, AuthType.Phone) }
    } catch (e: FirebaseAuthException) {
        throw CredentialsException(e, false)
    } catch (e: Throwable) {
        handleFirebaseException(e)
    }
}
