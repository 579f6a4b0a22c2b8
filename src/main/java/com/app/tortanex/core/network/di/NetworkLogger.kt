/*
 * Sends the OkHttp logging interceptor's output to a Koin logger.
 */
package com.app.tortanex.core.network.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.logger.Logger

/** HTTP log lines go to the app's Koin logger. */
class NetworkLogger(private val logger: Logger) : HttpLoggingInterceptor.Logger {
    /**
     * Every line is logged at debug level.
     */
    override fun log(message: String) = logger.debug(message)
}
