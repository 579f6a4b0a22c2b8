/*
 * Turns the offset of an anchored draggable player sheet into pixel layout values for the tablet
 * player. Values fixed at construction are bottom padding, content end, mini player height and
 * close offset. The rest are derivedStateOf reads that recompute as the drag state changes. offset
 * feeds swipeFraction, which drives contentAlpha, offsetX and offsetY, and these combine into
 * contentOffset.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.app.tortanex.core.model.FloatProgress
import com.app.tortanex.ui.player.PlayerSheetState
import com.app.tortanex.ui.player.material3.getSheetProgress
import kotlin.math.roundToInt

class TabletPlayerState(
    screenWidth: Int,
    screenHeight: Int,
    density: Density,
    bottomPadding: Float,
    tabletDraggableState: AnchoredDraggableState<PlayerSheetState>,
    bottomInset: Int
) {
    val bottomPaddingHeight =
            density.run { bottomPadding.dp.toPx() } + bottomInset

    /**
     * The content ends at 95% of the screen height, so a 1000 px screen gives 950f.
     */
    val contentEndVOffset = (screenHeight * 0.95f).roundToInt().toFloat()

    val offset: Float by derivedStateOf {
        // A NaN offset is read as 0f, so values derived from it stay finite.
        tabletDraggableState.offset.takeIf { !it.isNaN() } ?: 0f
    }

    /**
     * For example, an offset of 475 against 950 gives 0.5. Negative offsets clamp to 0 and offsets
     * past the end clamp to 1.
     */
    val swipeFraction: Float by derivedStateOf {
        (offset / contentEndVOffset).coerceIn(0f..1f)
    }

    // 16:9 mini player at 40% of the screen width, plus 48.dp
    val miniPlayerHeight =
            (screenWidth * 0.4f).roundToInt() / (16f / 9f) + density.run { 48.dp.toPx() }

    /**
     * The mini player rests one mini player height below the content end.
     */
    val contentCloseVOffset = (contentEndVOffset + miniPlayerHeight).roundToInt().toFloat()

    /**
     * This keeps the mini player a fixed distance below the sheet's current offset.
     */
    val miniPlayerVerticalOffset: Int by derivedStateOf {
        (offset + contentCloseVOffset).roundToInt()
    }

    val progress: FloatProgress by derivedStateOf {
        FloatProgress(tabletDraggableState.getSheetProgress())
    }

    /**
     * Maps drag progress 0..1 onto alpha 0.4..1.
     */
    val miniPlayerAlpha: Float by derivedStateOf { tabletDraggableState.progress * 0.6f + 0.4f }

    val miniPlayerOffset: IntOffset by derivedStateOf {
        IntOffset(
            0,
            miniPlayerVerticalOffset
        )
    }

    val contentAlpha: Float by derivedStateOf { 1 - swipeFraction }

    val offsetX: Int by derivedStateOf {
        when {
            // The content jumps off-screen horizontally only at a full swipe, when the fraction is
            // exactly 1.
            swipeFraction < 1f -> {
                0
            }
            else -> screenWidth
        }
    }

    val offsetY: Int by derivedStateOf {
        // For example, a fraction of 0.5 with an end of 950 gives 475.
        lerp(0f, contentEndVOffset, swipeFraction).roundToInt()
    }

    val contentOffset: IntOffset by derivedStateOf { IntOffset(offsetX, offsetY) }
}
