/*
 * Fetches the JWT from the Firebase auth source and turns Firebase network failures into the app's
 * NoInternetException.
 */
package com.app.tortanex.core.data.auth

import com.app.tortanex.common.util.NoInternetException
import com.app.tortanex.core.network.JWT
import com.google.firebase.FirebaseNetworkException

internal suspend fun LoginRepositoryImpl.loadJwt(): JWT? {
    try {
        // Only FirebaseNetworkException is converted; any other exception passes through
        // unchanged.
        return firebaseAuthSource.getJWT()
    } catch (e: FirebaseNetworkException) {
        // Re-throw as NoInternetException
        throw NoInternetException("Failed to load JWT token", e)
    }
}
