package com.app.tortanex.ui.player.material3

import androidx.compose.runtime.MutableState
import com.app.tortanex.ui.player.PlayerUiState
import com.app.tortanex.ui.player.cast.CastState
import kotlinx.coroutines.CoroutineScope

/** Reports the current cast state to [onCastPlaybackChanged]. */
fun castPlaybackEffect(
    onCastPlaybackChanged: (CastState) -> Unit,
    playerUiState: MutableState<PlayerUiState>,
): suspend CoroutineScope.() -> Unit = {
    val castState = playerUiState.value.castState
    onCastPlaybackChanged(castState)
}
