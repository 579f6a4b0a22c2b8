/*
 * Signs in anonymously and maps the returned user to User, or returns null when there is none.
 */
package com.app.tortanex.core.data.auth

import com.app.tortanex.core.data.model.User

internal suspend fun LoginRepositoryImpl.loginAnonymously(): User? {
    val user = firebaseAuthSource.signInAnonymously()
    return user?.let { it.mapToTTUser() }
}
