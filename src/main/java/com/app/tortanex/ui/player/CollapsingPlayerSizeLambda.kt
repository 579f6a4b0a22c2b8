package com.app.tortanex.ui.player

import com.app.tortanex.ui.common.HomeBottomBarHeight

import kotlin.math.roundToInt

/**
 * Computes one size value of [state]: the view aspect ratio (0), the collapsed player width (1)
 * or the bottom padding (any other kind).
 */
class CollapsingPlayerSizeLambda(
    private val state: CollapsingPlayerState,
    private val kind: Int,
) : () -> Any {

    /**
     * Mirrors the derived values in CollapsingPlayerState and must stay in step with them.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val playerFullHeight = state.playerFullHeight
                // Non-positive height yields the default ratio to avoid division by zero.
                if (playerFullHeight <= 0) DefaultVideoAspectRatio else state.playerFullWidth.toFloat() / playerFullHeight
            }
            1 -> (state.viewAspectRatio * state.minCollapsedPlayerHeight).roundToInt()
            else -> {
                val density = state.density
                // Returns 0 when density is unset; missing insets add 0.
                if (density != null) density.roundToPx(HomeBottomBarHeight) + (state.safeDrawingInsets?.getBottom(density) ?: 0) else 0
            }
        }
}
