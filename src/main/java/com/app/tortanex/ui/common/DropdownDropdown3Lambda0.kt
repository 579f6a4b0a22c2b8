/*
 * Implements three small lambdas over one State, chosen by classId: rotating a graphics layer,
 * registering a behind-content draw on a draw cache, and filling the draw area with a colour.
 */
package com.app.tortanex.ui.common

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class DropdownDropdown3Lambda0(
    private val state: State<*>,
    private val classId: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
                            return when (classId) {
                0 -> {
                    val it = p1 as ReusableGraphicsLayerScope
                    // classId 0 reads the state as any Number, so both Int and Float animated
                    // values work here.
                    it.rotationZ = (state.value as Number).toFloat()
                    Unit
                }
                1 -> {
                    val it = p1 as CacheDrawScope
                    // Draws the background color behind the content
                    val drawBackground = DropdownDropdown3Lambda0(state, 2)
                    // classId 1 builds a classId 2 instance over the same state to do the actual
                    // drawing.
                    it.onDrawBehind { drawBackground(this) }
                }
                else -> {
                    val it = p1 as DrawScope
                    it.drawRect(color = state.value as Color)
                    Unit
                }
            }
    }
}
