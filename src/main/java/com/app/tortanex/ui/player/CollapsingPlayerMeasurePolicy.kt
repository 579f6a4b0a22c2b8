/*
 * Sizes the collapsing player's single child. With collapsing off, it measures the child at full
 * width, saves that size in CollapsingPlayerState and saves a two-decimal aspect ratio in
 * viewAspectRatio. While collapsing, it turns the anchored drag offset into a progress value
 * between threshold and the lowest offset. It then shrinks width and height linearly toward the
 * collapsed size, starting from the ratio the last regular pass saved. The child is always placed
 * at the top-left corner.
 */
package com.app.tortanex.ui.player

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.app.tortanex.common.util.logd
import kotlin.math.pow
import kotlin.math.roundToInt

class CollapsingPlayerMeasurePolicy(
    private val playerState: CollapsingPlayerState,
    private val videoAspectRatio: Float,
    private val totalHeightProvider: () -> Float,
    private val anchoredDraggableState: AnchoredDraggableState<*>,
    private val collapsePlayerHeight: Float,
    private val viewAspectRatio: MutableFloatState
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Any child count other than one throws, so exactly one composable must be wrapped.
        if (measurables.size != 1) throw IllegalStateException("Collapsing player can contain only one child view / layout")

        val measurable = measurables[0]

        // Height for the full width at a 16:9 aspect ratio
        var height = (constraints.maxWidth / 1.7777778f).roundToInt()

        val alignmentLines: Map<AlignmentLine, Int> = emptyMap()

        if (!playerState.enabled || !playerState.isCollapsing) {
            // Height ranges from the 16:9 height up to the taller of that and the video's own
            // height. Width 1280 with video ratio 1.0 gives 720..1280; ratio 2.0 gives 640, so
            // both bounds are 720.
            val videoHeight = (constraints.maxWidth / videoAspectRatio).roundToInt()
            val playerConstraints = constraints.copy(
                minHeight = height,
                maxHeight = kotlin.math.max(videoHeight, height)
            )

            val placeable = measurable.measure(playerConstraints)

            playerState.playerFullWidth = placeable.width
            playerState.playerFullHeight = placeable.height

            // Example: 1280x720 gives 1.7778, times 100 is 177.78, rounded to 178, so 1.78. A zero
            // height falls back to 16:9 instead of dividing by zero.
            viewAspectRatio.floatValue = if (placeable.height == 0) 1.7777778f
            else (placeable.width.toFloat() / placeable.height.toFloat())
                .let { value ->
                    val decimals = 10.0f.pow(2)
                    (value * decimals).roundToInt() / decimals
                }

            logd(
                "CollapsingPlayer",
                "Regular: ${placeable.width}x${placeable.height} px"
            )

            return layout(placeable.width, placeable.height, alignmentLines) {
                placeable.placeRelative(0, 0)
            }
        }

        val threshold = playerState.threshold
        val totalHeight = totalHeightProvider()
        val minCollapsedHeight = playerState.minCollapsedPlayerHeight
        val bottomPadding = playerState.bottomPadding

        // Example: totalHeight 2000, minCollapsedHeight 300 and bottomPadding 100 give 1600.
        val maxCollapsableOffset =
            (totalHeight - minCollapsedHeight - bottomPadding).roundToInt()

        val currentOffset = anchoredDraggableState.offset.roundToInt()

        // Offsets outside threshold..maxCollapsableOffset get the fixed collapsed size. When
        // threshold exceeds that maximum, every offset does.
        if (currentOffset !in threshold..maxCollapsableOffset) {
            val collapsePlayerWidth = playerState.collapsePlayerWidth.value
            height = collapsePlayerHeight.roundToInt()
            val placeable = measurable.measure(
                Constraints.fixed(collapsePlayerWidth, height)
            )

            logd(
                "CollapsingPlayer",
                "Closing: ${placeable.width}x${placeable.height} px"
            )

            return layout(placeable.width, placeable.height, alignmentLines) {
                placeable.placeRelative(0, 0)
            }
        }

        // The range check above lets calculateFraction's own check pass. Threshold 400, maximum
        // 1600 and offset 1000 give 600 / 1200 = 0.5.
        val progress =
            calculateFraction(currentOffset, threshold, maxCollapsableOffset)

        val width = kotlin.math.max(constraints.maxWidth, constraints.minWidth)
        val originalAspectRatio = viewAspectRatio.floatValue

        // A NaN quotient, which occurs when width and the saved ratio are both zero, keeps the
        // 16:9 height computed at the start.
        height = (width / originalAspectRatio).let { value ->
            if (value.isNaN()) height
            else value.roundToInt()
        }

        val fraction = progress.toDouble()
        // Linear interpolation: width 1280 toward 360 at fraction 0.5 gives 1280 - 460 = 820, and
        // height 720 toward 200 gives 720 - 260 = 460.
        val animatedWidth = width + (((playerState.collapsePlayerWidth.value - width) * fraction).roundToInt())
        height += (((collapsePlayerHeight.roundToInt() - height) * fraction).roundToInt())

        val placeable = measurable.measure(
            Constraints.fixed(animatedWidth, height)
        )

        val constraintsLog =
            """Collapsing: ${placeable.width}x${placeable.height} px
                    | totalHeightProvider@${Integer.toHexString(System.identityHashCode(totalHeightProvider))} = ${totalHeightProvider()}
                    | minCollapsedHeight = $minCollapsedHeight 
                    | bottomPadding = $bottomPadding
                """.trimIndent()

        logd("CollapsingPlayer", constraintsLog)

        return layout(placeable.width, placeable.height, alignmentLines) {
            placeable.placeRelative(
                x = 0, y = 0
            )
        }
    }

    @Suppress("NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
    private inline fun calculateFraction(offset: Int, threshold: Int, range: Int): Float {
        check(offset in threshold..range) {
            "calculateFraction: $offset is out of boundaries [$threshold..$range)"
        }
        return ((offset.toFloat() - threshold) / (range - threshold)).coerceIn(0.0f, 1.0f)
    }

}
