package com.app.tortanex.ui.player.material3

import com.app.tortanex.ui.player.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Pushes the fullscreen flag into the view model. */
fun fullscreenEffect(
    playerViewModel: PlayerViewModel,
    isFullscreen: Boolean,
): suspend CoroutineScope.() -> Unit = {
    playerViewModel.isFullscreen.update { isFullscreen }
}
