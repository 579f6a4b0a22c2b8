package com.app.timelesstoday.common

import androidx.annotation.Keep
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/**
 * Kept so the logger factory survives code shrinking.
 */
@Keep
fun getLogger(logLevel: Level): Logger = AndroidLogger(logLevel)

@Keep
fun getLogger(tag: String, logLevel: Level): Logger = AndroidLogger(logLevel, tag)
