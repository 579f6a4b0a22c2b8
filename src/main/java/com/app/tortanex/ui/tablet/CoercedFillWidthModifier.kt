/*
 * Fixes the child's width the same way the height modifier fixes height: the incoming maximum
 * width times fraction, clamped to minWidth and maxWidth. Height constraints pass through
 * unchanged, and the child is placed at the origin.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

class CoercedFillWidthModifier(
    val fraction: Float,
    val minWidth: Dp,
    val maxWidth: Dp,
) : LayoutModifier {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // coerceIn requires minWidth to be no larger than maxWidth. For example, 800 px at
        // fraction 0.25 gives 200, which a 240 px minimum raises to 240.
        val width = (constraints.maxWidth * fraction).coerceIn(minWidth.toPx(), maxWidth.toPx()).roundToInt()
        val placeable = measurable.measure(constraints.copy(minWidth = width, maxWidth = width))
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CoercedFillWidthModifier) return false
        return fraction == other.fraction && minWidth == other.minWidth && maxWidth == other.maxWidth
    }

    override fun hashCode(): Int = fraction.hashCode() * 31 + minWidth.hashCode() * 31 + maxWidth.hashCode()
}
