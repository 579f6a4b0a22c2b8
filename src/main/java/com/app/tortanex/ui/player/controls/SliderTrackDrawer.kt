package com.app.tortanex.ui.player.controls

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

// Draws the inactive part of the track from the thumb to the end, then the active part from the start to the thumb.
internal class SliderTrackDrawer(private val state: SliderState, private val strokeWidth: Dp, private val colors: SliderColors) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val fraction = state.fraction
        // The split point scales with the fraction, so a 0.25 fraction on a 400 px track puts it
        // at 100 px.
        val width = scope.size.width * fraction
        val strokeWidthPx = with(scope) { strokeWidth.toPx() }
        // The inactive segment is drawn first so the active segment paints over the rounded cap
        // where both meet at the thumb.
        scope.drawLine(colors.inactiveTrackColor, Offset(width, 0f), Offset(scope.size.width, 0f), strokeWidthPx, StrokeCap.Round)
        scope.drawLine(colors.activeTrackColor, Offset.Zero, Offset(width, 0f), strokeWidthPx, StrokeCap.Round)
    }
}
