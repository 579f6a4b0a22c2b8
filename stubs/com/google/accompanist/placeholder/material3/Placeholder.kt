// Stand-in for accompanist-placeholder-material3: placeholders in the theme's colors.
package com.google.accompanist.placeholder.material3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.mod
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.Shimmer
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

/**
 * Color and shape go unused; the library draws with theme defaults when they are not given.
 */
fun Modifier.placeholder(visible: Boolean, color: Color = Color.Unspecified, shape: Shape? = null, highlight: PlaceholderHighlight? = null) =
    if (visible) mod("placeholder", highlight) else this
fun PlaceholderHighlight.Companion.shimmer(highlightColor: Color = Color.Unspecified): PlaceholderHighlight = Shimmer(highlightColor, infiniteRepeatable(tween(1700)), .6f)
