/*
 * Draws the round marker for a live broadcast. AnimatedTransmissionIcon draws the same dot as
 * StaticTransmissionIcon. The JvmName annotations fix each function's name on the JVM.
 */
package com.app.tortanex.ui.livestream

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

// The dot that marks a livestream on air.

@Composable
@JvmName("AnimatedTransmissionIcon")
fun AnimatedTransmissionIcon(modifier: Modifier = Modifier, color: Color = Color.Red) = StaticTransmissionIcon(modifier, color)

@Composable
@JvmName("StaticTransmissionIcon")
fun StaticTransmissionIcon(modifier: Modifier = Modifier, color: Color = Color.Red) {
    // The caller's modifier comes first, so a size set there wins over the 12 dp default. The
    // "Live" description lets screen readers announce the dot.
    Box(modifier.size(12.dp).background(color, CircleShape).semantics { contentDescription = "Live" })
}
