/*
 * Waits delayMs, then calls the listener's updateProgress once.
 */
package com.app.tortanex.ui.player

import kotlinx.coroutines.delay

class UpdateProgressDelayed(private val delayMs: Long, private val listener: PlayerListener) {
    suspend operator fun invoke() {
        delay(delayMs)
        listener.updateProgress()
    }
}
