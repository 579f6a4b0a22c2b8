package com.app.tortanex.ui.tablet

import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.material3.ControlsState

private fun syncPlayerState(controlState: ControlsState, playerUiState: PlayerUiState?) {
    // Without a state there is nothing to sync.
    controlState.updatePlayerState(playerUiState ?: return)
}
