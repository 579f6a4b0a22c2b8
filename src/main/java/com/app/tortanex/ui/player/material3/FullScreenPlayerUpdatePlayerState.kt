/*
 * Returns a suspend CoroutineScope block that calls updatePlayerState with playerUiState only when
 * the block is run, for example by launch.
 */
package com.app.tortanex.ui.player.material3

import com.app.tortanex.ui.player.PlayerUiState
import kotlinx.coroutines.CoroutineScope

private fun fullScreenPlayerUpdatePlayerState(
    uiState: ControlsState,
    playerUiState: PlayerUiState,
): suspend CoroutineScope.() -> Unit {
    return { uiState.updatePlayerState(playerUiState) }
}
