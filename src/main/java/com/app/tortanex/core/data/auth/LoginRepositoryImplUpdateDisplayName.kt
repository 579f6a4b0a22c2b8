/*
 * Renames the signed-in user through firebaseAuthSource, but first throws IllegalStateException if
 * userId differs from the current user's id, including when nobody is signed in.
 */
package com.app.tortanex.core.data.auth

internal suspend fun LoginRepositoryImpl.updateDisplayName(userId: String, name: String) {
    val currentUserId = this.getUser()?.userId
    if (currentUserId != userId) {
        throw IllegalStateException("Current userId doesn't match $userId")
    }
    firebaseAuthSource.changeName(name)
}
