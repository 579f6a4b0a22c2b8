/*
 * Supplies drawing callbacks for Compose borders and dividers, with classId choosing the shape.
 * Case 0 gets a cache draw scope, builds a dashed stroke once and hands the drawing to
 * PreviewStrokeLambda. The other cases get a content draw scope and draw a line after the content.
 */
package com.app.tortanex.ui.utils

import android.graphics.DashPathEffect
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPathEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

// classId 0 draws a dashed border, 1 a vertical line at the start, anything else a horizontal line at the top.
class PreviewDrawLambda(
    val strokeWidth: Float,
    private val classId: Int,
    val color: Color,
) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        return when (classId) {
            0 -> {
                // The cast throws ClassCastException if the caller passes a scope that does not
                // match classId.
                val scope = p1 as CacheDrawScope
                with(scope) {
                    // Here strokeWidth is scaled by density by hand, so 2 at density 3 gives a 6
                    // px stroke. The other branches reach the same value through Dp.toPx.
                    val strokeWidthPx = density * strokeWidth
                    val stroke =
                        Stroke(width = strokeWidthPx, pathEffect = AndroidPathEffect(DashPathEffect(floatArrayOf(10.0f, 10.0f), 0.0f)))

                    onDrawWithContent(PreviewStrokeLambda(color, stroke))

                }
            }

            1 -> {
                val scope = p1 as ContentDrawScope
                with(scope) {
                    // The content is drawn first, so the line is painted over it.
                    drawContent()

                    val startY = Offset.Zero
                    val endY = Offset(0f, size.height)
                    val strokeWidthPx = Dp(strokeWidth).toPx()

                    drawLine(color = color, start = startY, end = endY, strokeWidth = strokeWidthPx)
                }
            }

            else -> {
                val scope = p1 as ContentDrawScope
                with(scope) {
                    drawContent()

                    val startY = Offset.Zero
                    val endY = Offset(size.width, 0f)
                    val strokeWidthPx = Dp(strokeWidth).toPx()

                    drawLine(color = color, start = startY, end = endY, strokeWidth = strokeWidthPx)
                }
            }
        }
    }

}
