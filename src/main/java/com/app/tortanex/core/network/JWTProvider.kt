/*
 * Provides the JWT as a flow and loads one on demand; both may give null.
 */
package com.app.tortanex.core.network

import kotlinx.coroutines.flow.Flow

/**
 * Source of the signed-in user's JWT: every new token, and a load on demand.
 */
interface JWTProvider {
    val accessToken: Flow<JWT?>

    suspend fun loadJwt(): JWT?
}
