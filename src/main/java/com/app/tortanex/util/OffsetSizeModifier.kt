/*
 * Layout modifier that measures its content with the incoming constraints and keeps that exact
 * size. It then shifts placement by an offset derived from the measured size.
 */
package com.app.tortanex.util

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class OffsetSizeModifier(
    val offset: Density.(IntSize) -> IntOffset
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val size = IntSize(placeable.width, placeable.height)

        // The offset is computed from the measured size of the content
        val offset = this@OffsetSizeModifier.offset(this, size)

        return layout(placeable.width, placeable.height) {
            // Placing with a layer draws the content in its own graphics layer. The relative
            // variant mirrors x in right-to-left layouts.
            placeable.placeRelativeWithLayer(offset.x, offset.y)
        }
    }
}
