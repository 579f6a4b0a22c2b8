/*
 * Holds the current token for synchronous callers such as an OkHttp interceptor, fed from a
 * provider's token flow. setProvider stores the provider and starts collecting its accessToken
 * flow in the given scope, caching each distinct value. If a value is cached, getJwt returns it.
 * Otherwise getJwt blocks the caller while loadJwt runs in the scope, then caches what it returns.
 * Until setProvider is called, getJwt returns null.
 */
package com.app.tortanex.core.network

import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.logv
import java.util.concurrent.atomic.AtomicReference
import kotlin.Result
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking

class JWTProviderWrapper(
    private val coroutineScope: CoroutineScope,
) {
    // contains the JWT explicitly returned from the provider
    private val jwtTokenResult = AtomicReference<Result<JWT?>?>()

    // cache the provider
    private val jwtProvider = AtomicReference<JWTProvider?>()

    private var updateJob: Job? = null

    // used to set the provider
    fun setProvider(provider: JWTProvider) {
        jwtProvider.set(provider)

        // The collector runs until the scope is cancelled, and each new distinct emission replaces
        // the cached result.
        updateJob = provider.accessToken
            .distinctUntilChanged()
            .onEach { jwt ->
                jwtTokenResult.set(
                    Result.success(jwt)
                )
            }
            .onEach { jwt ->
                logv("OkHttp", "Updated ${if (jwt == null) null else "JWT(token=***)"}")
            }
            .launchIn(coroutineScope)
    }

    fun getJwt(): JWT? {
        val jwtValue = jwtTokenResult.get()
        if (jwtValue == null) {
            logd(TAG, "getJwt: cached jwtValue == null, attempting to load from provider")
            val provider = jwtProvider.get()
            if (provider == null) {
                logd(TAG, "getJwt: provider == null, returning null")
                return null
            } else {
                val mark = TimeSource.Monotonic.markNow()
                // runBlocking parks the calling thread until the async load in coroutineScope
                // finishes; an exception from loadJwt propagates out of await to the caller.
                val jwt = runBlocking {
                    logd(TAG, "getJwt: runBlocking to load JWT from provider")
                    coroutineScope.async {
                        logd(TAG, "getJwt: coroutineScope.async to load JWT")
                        provider.loadJwt()
                            .also { jwtTokenResult.set(Result.success(it)) }
                    }.await()
                }
                logd(TAG, "getJwt: loaded JWT async in ${mark.elapsedNow()}")
                return jwt
            }
        } else {
            if (jwtValue.isFailure) {
                logd(TAG, "getJwt: jwtValue.isFailure, resetting cache and throwing exception")
                // clear the cache so the next access loads again
                jwtTokenResult.set(null)
            } else {
                logd(TAG, "getJwt: jwtValue is already loaded, returning cached JWT")
            }
            return jwtValue.getOrThrow()
        }
    }

    private companion object {
        private const val TAG = "JWTProvider"
    }
}
