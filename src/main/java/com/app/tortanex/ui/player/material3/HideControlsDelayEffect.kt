/*
 * Wraps ControlsState.hideControls in a suspend run, so the caller's coroutine performs the
 * hiding.
 */
package com.app.tortanex.ui.player.material3

import kotlinx.coroutines.CoroutineScope

/** Hides the player controls. */
internal class HideControlsDelayEffect(
    private val uiState: ControlsState,
) {
    suspend fun run(scope: CoroutineScope) {
        uiState.hideControls()
    }
}
