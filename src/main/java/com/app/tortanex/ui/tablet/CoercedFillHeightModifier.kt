/*
 * Lays out one child at a fixed height: the incoming maximum height times fraction, clamped to
 * minHeight and maxHeight. The child is placed at the origin and the modifier takes the child's
 * size. equals and hashCode cover all three parameters.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

class CoercedFillHeightModifier(
    val fraction: Float,
    val minHeight: Dp,
    val maxHeight: Dp,
) : LayoutModifier {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // For example, a maximum of 1000 px at fraction 0.5 with bounds of 100 to 400 px gives
        // 500, which is clamped to 400. The upper clamp runs last, so maxHeight wins if minHeight
        // exceeds it.
        val height = (constraints.maxHeight * fraction)
            .coerceAtLeast(minHeight.toPx())
            .coerceAtMost(maxHeight.toPx())
            .roundToInt()
        val childConstraints = constraints.copy(
            minHeight = height,
            maxHeight = height,
        )
        val placeable = measurable.measure(childConstraints)
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CoercedFillHeightModifier) return false
        return fraction == other.fraction && minHeight == other.minHeight && maxHeight == other.maxHeight
    }

    override fun hashCode(): Int = fraction.hashCode() * 31 + minHeight.hashCode() * 31 + maxHeight.hashCode()
}
