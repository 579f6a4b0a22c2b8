/*
 * Waits the listener's MAX_UPDATE_INTERVAL_MS, then calls its updateProgress once.
 */
package com.app.tortanex.ui.player

import kotlinx.coroutines.delay

class UpdateProgressAfterInterval(private val listener: PlayerListener) {
    suspend operator fun invoke() {
        delay(listener.MAX_UPDATE_INTERVAL_MS)
        listener.updateProgress()
    }
}
