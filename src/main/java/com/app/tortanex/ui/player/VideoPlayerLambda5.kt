/*
 * A no-argument callback. The measure policy later reads minCollapsedPlayerHeight from this state
 * to compute the lowest collapsable offset.
 */
package com.app.tortanex.ui.player

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density

/**
 * Copies the current layout values into the [CollapsingPlayerState].
 */
class VideoPlayerLambda5(
    val playerState: CollapsingPlayerState,
    val minCollapsedPlayerHeight: Float,
    val safeDrawingInsets: WindowInsets,
    val density: Density
) : Function0<Unit> {

    /**
     * Every call overwrites all three fields, so the latest values win.
     */
    override fun invoke() {
        playerState.minCollapsedPlayerHeight = minCollapsedPlayerHeight
        playerState.safeDrawingInsets = safeDrawingInsets
        playerState.density = density
    }
}
