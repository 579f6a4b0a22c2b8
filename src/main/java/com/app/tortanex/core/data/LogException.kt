/*
 * Gives flows a catch step that logs a failure, records it directly or through a
 * LoginRepositoryImpl, and then rethrows it. logException builds that step with no repository and
 * a fixed message, so downstream collectors still receive the error.
 */
package com.app.tortanex.core.data

import com.app.tortanex.common.util.loge
import com.app.tortanex.core.data.auth.LoginRepositoryImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Logs and records a failure of the flow, then rethrows it.
 */
fun <T> Flow<T>.logException(message: String): Flow<T> = catch(LogExceptionBlock(null, message, 0))

/**
 * Catch step of a flow: logs [message] (or the failure's own), records the failure through [impl]
 * when given, else straight to Crashlytics, and rethrows it. [classId] is kept for the callers' form.
 */
class LogExceptionBlock(
    private val impl: LoginRepositoryImpl?,
    private val message: String?,
    @JvmField val classId: Int,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, e: Throwable) {
        loge("LogException", message ?: e.message ?: "flow failed", e)
        impl?.recordException(e) ?: FirebaseCrashlytics.getInstance().recordException(e)
        // Rethrowing keeps catch from swallowing the failure, so the flow still ends with the same
        // exception after it is logged.
        throw e
    }
}
