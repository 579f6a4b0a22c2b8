package com.app.tortanex.ui.player.material3

import androidx.compose.runtime.MutableState
import com.app.tortanex.common.util.logd
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.PlayerUiState
import kotlinx.coroutines.CoroutineScope

/** Reports the current play/pause state to [onPlayStateChanged]. */
fun playStateEffect(
    onPlayStateChanged: (PlayPause) -> Unit,
    playerUiState: MutableState<PlayerUiState>,
): suspend CoroutineScope.() -> Unit = {
    val playPauseState = playerUiState.value.playPauseState
    onPlayStateChanged(playPauseState)
    logd("playerUiState.playPauseState: " + playerUiState.value.playPauseState)
}
