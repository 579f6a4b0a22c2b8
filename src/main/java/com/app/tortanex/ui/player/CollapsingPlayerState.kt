/*
 * Tracks the geometry of a player that collapses as an anchored draggable is dragged. Callers
 * write in the measured sizes, the density and the insets. The derived values recompute from these
 * and from the drag offset. isCollapsing and isCollapsed compare that offset with heights computed
 * from the total height.
 */
package com.app.tortanex.ui.player

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density

import com.app.tortanex.ui.common.HomeBottomBarHeight

import kotlin.math.roundToInt

internal const val DefaultVideoAspectRatio = 16f / 9f

class CollapsingPlayerState(
    totalHeight: () -> Int,
    draggableState: AnchoredDraggableState<*>,
    enabled: Boolean,
) {
    var enabled by mutableStateOf(enabled)

    var density by mutableStateOf<Density?>(null)
    var safeDrawingInsets by mutableStateOf<WindowInsets?>(null)

    var playerFullWidth by mutableIntStateOf(0)
    var playerFullHeight by mutableIntStateOf(0)

    val viewAspectRatio by derivedStateOf {
        val playerHeight = playerFullHeight
        // A zero height, before the player is measured, falls back to 16:9 instead of dividing by
        // zero.
        if (playerHeight <= 0) {
            DefaultVideoAspectRatio
        } else {
            playerFullWidth.toFloat() / playerHeight.toFloat()
        }
    }

    var videoAspectRatio by mutableFloatStateOf(DefaultVideoAspectRatio)
    var minCollapsedPlayerHeight by mutableFloatStateOf(0f)

    val collapsePlayerWidth = derivedStateOf {
        (minCollapsedPlayerHeight * viewAspectRatio).roundToInt()
    }

    val bottomPadding: Int by derivedStateOf {
        val currentDensity = density

        if (currentDensity == null) {
            // There is no padding until a density has been set.
            0
        } else {
            currentDensity.roundToPx(HomeBottomBarHeight) + (safeDrawingInsets?.getBottom(currentDensity) ?: 0)
        }
    }

    val threshold by derivedStateOf {
        // This is the offset at which collapsing starts: a total of 2000, a player of 600 and
        // padding of 200 give 1200.
        totalHeight() - playerFullHeight - bottomPadding
    }
    val offset by derivedStateOf(draggableState::offset)

    /**
     * important! Do not calculate like this:
     * ```
     * offset > thresholdHeight
     * ```
     */
    val isCollapsing by derivedStateOf {
        // When disabled, the player never reports collapsing, whatever the offset.
        if (!enabled) return@derivedStateOf false
        offset >= threshold
    }

    val isCollapsed by derivedStateOf {
        // Unlike isCollapsing, this ignores enabled; with a total of 2000, a minimum collapsed
        // height of 150 and padding of 200, any offset above 1650 counts as collapsed.
        offset > totalHeight() - minCollapsedPlayerHeight - bottomPadding
    }
}
