/*
 * Draws the wrapped content and then a rectangle outline over it in the given color and stroke.
 * PreviewDrawLambda builds it with a dashed stroke.
 */
package com.app.tortanex.ui.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class PreviewStrokeLambda(
    val color: Color,
    val stroke: Stroke,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val scope = p1 as ContentDrawScope

        with(scope) {
            drawContent()

            // With no size argument, the rectangle spans the whole draw area from the origin.
            drawRect(
                color = color,
                topLeft = Offset.Zero,
                style = stroke
            )
        }

    }

}
