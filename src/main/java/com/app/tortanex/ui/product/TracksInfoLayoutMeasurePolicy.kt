package com.app.tortanex.ui.product

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.abs

class TracksInfoLayoutMeasurePolicy(
    val columnSpacingPx: Int,
    val rowSpacingPx: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        require(measurables.isNotEmpty()) { "No children found" }
        // Children pair up left and right in order, so an odd count would leave a row with no
        // right-hand partner.
        require(measurables.size % 2 == 0) { "Only even number of children is allowed" }

        // Split tracks into two columns (left and right)
        val firstColumnMeasurables = mutableListOf<Measurable>()
        val secondColumnMeasurables = mutableListOf<Measurable>()

        // indexOf finds the first equal element, so the same Measurable appearing twice would land
        // in the same column both times.
        measurables.forEach { measurable ->
            if (measurables.indexOf(measurable) % 2 == 0) {
                firstColumnMeasurables.add(measurable)
            } else {
                secondColumnMeasurables.add(measurable)
            }
        }

        // The left column may take at most half the width, so four pairs in 400 px give each left
        // child at most 200 px.
        val columnConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = constraints.maxWidth / 2,
            minHeight = 0
        )
        // Measure the first column
        val firstColumnPlaceables = firstColumnMeasurables.map {
            it.measure(columnConstraints)
        }
        // Maximum constraint has given to the first column, get actual width it has taken
        val firstColumnMaxWidth = firstColumnPlaceables.maxOf { it.width }

        val padding = columnSpacingPx

        // The right column gets whatever the left column and spacing leave: 400 wide, left 150,
        // spacing 16 gives 234.
        val secondColumnAvailableWidth = constraints.maxWidth - (firstColumnMaxWidth + padding)

        val secondColumnConstraints = columnConstraints.copy(
            minWidth = 0,
            maxWidth = if (secondColumnAvailableWidth < 0) 0 else secondColumnAvailableWidth,
            minHeight = 0
        )
        // Measure the second column
        val secondColumnPlaceables = secondColumnMeasurables.map {
            it.measure(secondColumnConstraints)
        }
        // Maximum constraint has given to the second column, get actual width it has taken
        val secondColumnMaxWidth = secondColumnPlaceables.maxOf { it.width }
        // Spacing sits only between rows: three children of 20 px with 8 px spacing give 60 + 16 =
        // 76.
        val firstColumnHeight = firstColumnPlaceables.sumOf { it.height } + (firstColumnPlaceables.size - 1) * rowSpacingPx
        val secondColumnHeight = secondColumnPlaceables.sumOf { it.height } + (secondColumnPlaceables.size - 1) * rowSpacingPx

        // Coerced into the incoming constraints so the reported size is always one the parent
        // accepts.
        val finalWidth = (firstColumnMaxWidth + padding + secondColumnMaxWidth).coerceIn(constraints.minWidth, constraints.maxWidth)
        val finalHeight = maxOf(firstColumnHeight, secondColumnHeight).coerceIn(constraints.minHeight, constraints.maxHeight)

        return layout(finalWidth, finalHeight) {
            var y = 0

            // The columns are the same length because the child count is even, so index is valid
            // in both lists.
            firstColumnPlaceables.forEachIndexed { index, _ ->
                val leftPlaceable = firstColumnPlaceables[index]
                val rightPlaceable = secondColumnPlaceables[index]

                // Get the first baseline of both placeables in the row
                val leftFirstBaseline = leftPlaceable[FirstBaseline]
                val rightFirstBaseline = rightPlaceable[FirstBaseline]

                // Determine the vertical offset needed to align the baselines in the same row
                var leftYOffset = 0
                var rightYOffset = 0

                // Ensure we have valid baseline values before trying to align them
                if (leftFirstBaseline != AlignmentLine.Unspecified && rightFirstBaseline != AlignmentLine.Unspecified) {
                    val baselineOffsetDifference = abs(leftFirstBaseline - rightFirstBaseline)
                    // Only the child whose baseline is higher is pushed down: baselines 10 and 14
                    // move the left child down by 4.
                    if (leftFirstBaseline < rightFirstBaseline) {
                        leftYOffset = baselineOffsetDifference
                    } else {
                        rightYOffset = baselineOffsetDifference
                    }
                }

                // Place left and right composables with adjusted y offsets to align their first baselines
                leftPlaceable.placeRelative(x = 0, y = y + leftYOffset)
                rightPlaceable.placeRelative(x = firstColumnMaxWidth + padding, y = y + rightYOffset)

                // The row advances by the taller of the pair, including any baseline offset.
                y += maxOf(leftPlaceable.height + leftYOffset, rightPlaceable.height + rightYOffset) + rowSpacingPx
            }
        }
    }
}
