/*
 * Logs in with email and password, maps the result to User and records Email as the auth type.
 */
package com.app.tortanex.core.data.auth

import com.app.tortanex.core.data.model.User

internal suspend fun LoginRepositoryImpl.loginWithPassword(
    email: String,
    password: String
): User {
    return try {
        firebaseAuthSource.login(email, password).mapToTTUser()
            .also { updateCustomerAuthInfo(it, AuthType.Email) }
    } catch (e: Exception) {
        // The result must be a User or Nothing, so this handler either throws or yields a User.
        handleFirebaseException(e)
    }
}
