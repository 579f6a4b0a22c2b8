/*
 * Gives the caller a suspend run that hides the controls within the coroutine it runs in.
 */
package com.app.tortanex.ui.player.material3

import kotlinx.coroutines.CoroutineScope

/** Hides the player controls. */
internal class HideControlsEffect(
    private val uiState: ControlsState,
) {
    suspend fun run(scope: CoroutineScope) {
        uiState.hideControls()
    }
}
