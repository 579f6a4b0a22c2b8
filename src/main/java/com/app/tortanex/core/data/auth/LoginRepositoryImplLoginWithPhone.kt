package com.app.tortanex.core.data.auth

import com.app.tortanex.core.data.model.User
import com.google.common.base.Ascii
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.PhoneAuthCredential

internal suspend fun LoginRepositoryImpl.loginWithPhone(
    state: Pending,
    smsCode: String
): User {
    // The credential is built from the pending verification id plus the entered SMS code.
    return try {
        Ascii.mapToTTUser(
            firebaseAuthSource.loginWithPhoneCredential(PhoneAuthCredential.zza(state.id, smsCode))
        )
            .also { updateCustomerAuthInfo(it, AuthType.Phone) }
    } catch (e: FirebaseAuthException) {
        throw CredentialsException(e, false)
    } catch (e: Throwable) {
        handleFirebaseException(e)
    }
}
