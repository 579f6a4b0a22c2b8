/*
 * Implements Logger on android.util.Log, forwarding only warnings and errors and only when enabled
 * is true, which defaults to false; verbose, info and debug calls do nothing.
 */
package com.app.tortanex.common.util

import android.util.Log

import androidx.annotation.Keep

@Keep
class DefaultAndroidLogger(private val enabled: Boolean = false) : Logger {

    override fun v(tag: String, message: String, throwable: Throwable?) {
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        if (!enabled) {
            return
        }
        // A null throwable selects the two-argument overload, so no stack trace is appended.
        if (throwable == null) {
            Log.w(tag, message)
        } else {
            Log.w(tag, message, throwable)
        }
    }

    override fun i(tag: String, message: String, throwable: Throwable?) {
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        if (!enabled) {
            return
        }
        if (throwable == null) {
            Log.e(tag, message)
        } else {
            Log.e(tag, message, throwable)
        }
    }

    override fun d(tag: String, message: String, throwable: Throwable?) {
    }

    /**
     * Returns the fixed tag "Log".
     */
    override fun getDefaultTag(): String = "Log"

}
