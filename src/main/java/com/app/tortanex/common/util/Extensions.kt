/*
 * Small helpers used across the app: identity tags for log lines, toasts and string lookups from a
 * Context or an AndroidViewModel, error logging that also reaches Crashlytics, a no-network test
 * on a failure's cause chain, and a six-flow combine. The @JvmName functions give Java callers
 * plain static forms of the extensions.
 */
package com.app.tortanex.common.util

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow

/** The object's identity hash in hex, to tell instances apart in logs. */
val Any.hexString: String get() = Integer.toHexString(System.identityHashCode(this))

/**
 * The property's getter also compiles to getHexString, so this function needs its own JVM name to
 * avoid a clash.
 */
@JvmName("hexStringOf")
fun Any.getHexString(): String = hexString

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.showToast(@StringRes resId: Int) = showToast(getString(resId))

fun AndroidViewModel.getString(@StringRes resId: Int): String = getApplication<Application>().getString(resId)

/** Logs an error and records it with Crashlytics as a non-fatal. */
fun logc(tag: String, message: String, throwable: Throwable? = null) {
    loge(tag, message, throwable)
    // The message is logged to Crashlytics even when there is no throwable, so it still shows
    // among the log lines of a later report.
    FirebaseCrashlytics.getInstance().log("$tag: $message")
    throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
}

/** True when this failure, or one of its causes, is a host lookup that failed: no network. */
fun Throwable?.hasUnknownHostException(): Boolean = generateSequence(this) { it.cause }.any { it is UnknownHostException }

/**
 * A null error seeds an empty sequence in generateSequence, so the result is false.
 */
@JvmName("hasUnknownHostExceptionOf")
fun hasUnknownHostException(error: Throwable?): Boolean = error.hasUnknownHostException()

/** combine for six flows, one more than kotlinx.coroutines types. */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>, flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
): Flow<R> = kotlinx.coroutines.flow.combine(flow1, flow2, flow3, flow4, flow5, flow6) { values ->
    transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5, values[5] as T6)
}
