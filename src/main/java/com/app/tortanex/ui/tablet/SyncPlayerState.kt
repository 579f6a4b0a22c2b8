package com.app.tortanex.ui.tablet

import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.material3.ControlsState

private fun syncPlayerState(controlState: ControlsState, playerUiState: PlayerUiState?) {
    // Null is passed through unchanged, so handling it is left to ControlsState.
    controlState.updatePlayerState(playerUiState)
}
