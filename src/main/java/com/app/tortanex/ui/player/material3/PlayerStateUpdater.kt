package com.app.tortanex.ui.player.material3

import com.app.tortanex.ui.player.PlayerUiState
import kotlinx.coroutines.CoroutineScope

/** Pushes the latest player state into the controls state. */
internal class PlayerStateUpdater(
    private val uiState: ControlsState,
    private val playerUiState: PlayerUiState,
) {
    /**
     * The scope is not used, and the state is taken from construction, so rerunning pushes that
     * same snapshot again.
     */
    suspend fun run(scope: CoroutineScope) {
        uiState.updatePlayerState(playerUiState)
    }
}
