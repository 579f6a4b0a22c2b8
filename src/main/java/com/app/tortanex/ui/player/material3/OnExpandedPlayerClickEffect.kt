package com.app.tortanex.ui.player.material3

import kotlinx.coroutines.CoroutineScope

/** Forwards a click on the expanded player to the controls state. */
internal class OnExpandedPlayerClickEffect(
    private val uiState: ControlsState,
) {
    suspend fun run(scope: CoroutineScope) {
        // The scope is not used; the click is handled by the controls state itself.
        uiState.onPlayerClick()
    }
}
