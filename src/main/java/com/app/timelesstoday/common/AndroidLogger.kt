/*
 * Sends Koin's logger output to Logcat. The two getLogger functions build the logger with a chosen
 * level and an optional tag, and @Keep keeps them through code shrinking.
 */
package com.app.timelesstoday.common

import androidx.annotation.Keep
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

@Keep
fun getLogger(level: Level): Logger = AndroidLogger(level)

@Keep
fun getLogger(tag: String, level: Level): Logger = AndroidLogger(level, tag)

/** Koin's log lines go to Logcat under [tag]. */
class AndroidLogger(level: Level = Level.INFO, private val tag: String = "[Koin]") : Logger(level) {
    override fun display(level: Level, msg: String) {
        // Every level other than the three matched here goes to Log.e.
        when (level) {
            Level.DEBUG -> android.util.Log.d(tag, msg)
            Level.INFO -> android.util.Log.i(tag, msg)
            Level.WARNING -> android.util.Log.w(tag, msg)
            else -> android.util.Log.e(tag, msg)
        }
    }
}
