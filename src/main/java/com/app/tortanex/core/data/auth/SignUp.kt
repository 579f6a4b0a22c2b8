/*
 * Sends a sign-up link, refusing when a non-anonymous user is already signed in; anonymous or
 * absent users proceed.
 */
package com.app.tortanex.core.data.auth

internal suspend fun signUp(impl: LoginRepositoryImpl, email: String): Boolean {
    val user = impl.firebaseAuthSource.firebaseAuth.currentUser
    user?.let {
        if (!user.isAnonymous) {
            throw IllegalStateException("User is already logged in")
        }
    }
    return impl.sendSignInLinkToEmail(email, AuthAction.SignUp)
}
