package com.app.tortanex.ui.livestream

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

// Ticks the duration down once per second while more than a second remains, then notifies.
suspend fun countdownLoop(duration: MutableState<Duration>, onFinished: MutableState<() -> Unit>) {
    // Stops once one second or less remains, so the final second is never subtracted and the value
    // never goes below that.
    while (duration.value > 1.seconds) {
        duration.value -= 1.seconds
        delay(1000L)
    }
    // Reads the callback at this moment, so a lambda swapped in during the countdown is the one
    // that runs.
    onFinished.value.invoke()
}
