/*
 * Shows the controls, waits 2.5 seconds, then hides them only if playback is still in the Play
 * state.
 */
package com.app.tortanex.ui.player

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class LaunchDelayedControlsHide(
    private val model: PlayerViewModel
) {
    suspend operator fun invoke() {
        model.controlsVisible.update { true }
        delay(2500L)
        if (model.playPauseState.value == PlayPause.Play) {
            model.controlsVisible.update { false }
        }
    }
}
