/*
 * Wraps the player overlay in a function object that takes an AnimatedVisibilityScope, so it can
 * be passed where a content lambda is expected. The constructor captures window size, padding, two
 * state holders and the player callbacks, and each invocation forwards them all to PlayerOverlay.
 */
package com.app.tortanex.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.app.tortanex.ui.navigation.MainScreenUiState
import com.app.tortanex.ui.navigation.PlayerVisibilityUiState
import com.app.tortanex.ui.player.PlayPause
import com.app.tortanex.ui.player.cast.CastState

/**
 * Player overlay content shown inside AnimatedVisibility.
 */
internal class TTAppAnimatedVisibilityContent(
    private val windowSizeClass: WindowSizeClass,
    private val padding: PaddingValues,
    private val onCollapseProgress: (Float) -> Any?,
    private val onPlayerBackPressed: () -> Any?,
    private val closePlayer: () -> Any?,
    private val onPlayerPlayStateChanged: (PlayPause) -> Any?,
    private val onCastPlaybackChanged: (CastState) -> Any?,
    private val onFullscreenChange: (Boolean) -> Any?,
    private val playerUiState: State<PlayerVisibilityUiState>,
    private val screenUiState: State<MainScreenUiState>
) : (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Both State values are read inside the composable call rather than stored at
        // construction, so the reads are tracked and the overlay recomposes with the current
        // player and screen state; callback results are ignored here.
        PlayerOverlay(
            playerState = playerUiState.value,
            windowSizeClass = windowSizeClass,
            padding = padding,
            screenUiState = screenUiState.value,
            onCollapseProgress = onCollapseProgress,
            onBackPressed = onPlayerBackPressed,
            onClose = closePlayer,
            onPlayStateChanged = onPlayerPlayStateChanged,
            onCastPlaybackChanged = onCastPlaybackChanged,
            onFullscreenChange = onFullscreenChange,
            null
        )
    }
}
