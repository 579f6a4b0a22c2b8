/*
 * Returns the current Firebase user's ID token without forcing a refresh, wrapped as a JWT, or
 * null when there is no user or token.
 */
package com.app.tortanex.core.data.auth

import com.app.tortanex.core.network.JWT
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import kotlinx.coroutines.tasks.await

internal suspend fun LoginRepositoryImpl.getJWT(): JWT? {
    return Firebase.auth.currentUser?.getIdToken(false)?.await()?.token?.let { JWT(it) }
}
