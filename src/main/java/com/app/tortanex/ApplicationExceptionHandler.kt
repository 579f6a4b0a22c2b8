/*
 * Routes every uncaught coroutine failure through logc, which logs it and records it with
 * Crashlytics as a non-fatal.
 */
package com.app.tortanex

import com.app.tortanex.common.util.logc
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs a coroutine's uncaught failure and reports it to Crashlytics instead of crashing the app. */
class ApplicationExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * The context is not used, so every failure gets the same tag and message.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        logc("App", "Uncaught coroutine failure", exception)
}
