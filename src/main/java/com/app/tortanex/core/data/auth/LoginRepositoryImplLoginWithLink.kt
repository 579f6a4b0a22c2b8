/*
 * Sends a sign-in link to the given email, recording Firebase auth exceptions before rethrowing
 * them.
 */
package com.app.tortanex.core.data.auth

import com.google.firebase.auth.FirebaseAuthException

internal suspend fun LoginRepositoryImpl.loginWithLink(email: String): Boolean {
    return try {
        sendSignInLinkToEmail(email, AuthAction.SignIn)
    } catch (e: FirebaseAuthException) {
        recordException(e)
        throw e
    }
}
