/*
 * Computes one of TabletPlayerState's derived values, chosen by classId, using the same formulas
 * as that class's properties.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.lerp
import kotlin.math.roundToInt

class TabletPlayerStateLambda1(
    private val playerState: TabletPlayerState,
    private val classId: Int
) : () -> Any? {
    override fun invoke() =
        when (classId) {
            // This clamps the same way as swipeFraction.
            0 -> (playerState.offset / playerState.contentEndVOffset)
                .coerceIn(0f..1f)
            1 -> playerState.progress.progress
            2 -> IntOffset(
                0,
                playerState.miniPlayerVerticalOffset
            )
            3 -> 1 - playerState.swipeFraction
            // For example, a fraction of 1 with an end of 950 gives 950.
            4 -> lerp(0f, playerState.contentEndVOffset, playerState.swipeFraction).roundToInt()
            else -> IntOffset(
                playerState.offsetX,
                playerState.offsetY
            )
        }
}
