/*
 * Reads the density and the bottom navigation bar inset, then uses BoxWithConstraints to measure
 * the available space. It passes these, with the caller's arguments, to
 * TabletPlayerScaffoldContent, which needs the constraints receiver.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import com.app.tortanex.ui.player.PlayerSheetState

@Composable
fun TabletPlayerScaffold(
    draggableState: AnchoredDraggableState<PlayerSheetState>,
    bottomBarOffset: Float,
    onCollapseProgress: (() -> Float) -> Unit,
    mainPlayerView: @Composable (ScrollState) -> Unit,
    miniPlayerView: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Bottom inset in pixels, used with the box size when the content builds its layout state.
    val navigationBar = WindowInsets.navigationBars.getBottom(density)
    BoxWithConstraints {
        TabletPlayerScaffoldContent(
            onCollapseProgress,
            draggableState,
            density,
            bottomBarOffset,
            navigationBar,
            mainPlayerView,
            miniPlayerView
        )
    }
}
