/*
 * Adds a JSON Accept header and, when a token is available, a bearer Authorization header to each
 * outgoing OkHttp request. The token comes from JWTProviderWrapper.getJwt. While the wrapper
 * reports no internet, the lookup is tried up to three times, sleeping two seconds between tries.
 * Any other failure is rethrown as an IOException, so OkHttp reports it as a failed call. A null
 * token lets the request go through without authorization.
 */
package com.app.tortanex.core.network

import com.app.tortanex.common.util.NoInternetException
import com.app.tortanex.common.util.loge
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.logi
import com.app.tortanex.common.util.logw
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.toHexString

class JWTInjector(
    private val jwtProvider: JWTProviderWrapper
) : Interceptor {
    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        // The chain's hash in hex tags every log line of this call, so logs from concurrent calls
        // can be told apart.
        val interceptId = chain.hashCode().toHexString()

        // attempts to retrieve JWT from provider, with retries
        var jwtToken: JWT? = null
        for (attempt in 1..3) {
            try {
                logd(TAG, "Get JWT [@$interceptId]. Attempt #$attempt")
                jwtToken = jwtProvider.getJwt()
                break
            } catch (e: NoInternetException) {
                logw(TAG, "No internet. [@$interceptId] Attempt #$attempt", e)
                if (attempt == 3) {
                    loge(TAG, "Max attempts reached. [@$interceptId]", e)
                    throw IOException(e)
                }
                logi(TAG, "Retrying in 2 seconds. [@$interceptId] Attempt #$attempt", e)
                // Blocks the calling thread; if all three attempts fail, about four seconds pass
                // before the IOException is thrown.
                Thread.sleep(2000)
            } catch (e: IOException) {
                loge(TAG, "Error getting JWT [@$interceptId]", e)
                throw e
            } catch (e: Throwable) {
                loge(TAG, "Throwable getting JWT [@$interceptId]", e)
                throw IOException(e)
            }
        }

        // builds the request with the JWT added to the header
        val request = chain.request()
        val builder = request.newBuilder()
        builder.addHeader("Accept", "application/json")
        logi(TAG, "Applying JWT ${if (jwtToken == null) null else "***"} from [@$interceptId]")
        if (jwtToken != null) { // if the JWT is null, don't add it and proceed as normal
            // header replaces any Authorization value already on the request, whereas addHeader
            // above appends.
            builder.header("Authorization", "Bearer ${jwtToken.token}")
        }
        return chain.proceed(builder.build())
    }

    private companion object {
        private const val TAG = "JWTInjector"
    }
}
