package com.app.tortanex.ui.auth.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay

// Counts the remaining seconds down to zero, one per second, then runs the current callback
suspend fun countdownLoop(
    duration: Duration,
    remainingSeconds: MutableIntState,
    callback: MutableState<() -> Unit>,
) {
    // Fractional seconds are dropped, so 2.9 s counts from 2.
    var i = duration.toLong(DurationUnit.SECONDS).toInt()
    remainingSeconds.intValue = i
    // Zero is also shown for a full second, so the callback runs n + 1 seconds after start: 2
    // shows 2, 1, 0 over 3 s. A negative count skips the loop and calls back at once.
    while (-1 < i) {
        remainingSeconds.intValue = i
        delay(1000L)
        i--
    }
    // The state is read only at the end, so a callback replaced mid-countdown is the one that
    // runs.
    callback.value()
}
