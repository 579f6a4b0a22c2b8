// Stand-in for accompanist-placeholder: placeholder highlights as values; the placeholder modifier is kept on the chain (shown as placeholder in the tree).
package com.google.accompanist.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.mod

interface PlaceholderHighlight { val animationSpec: InfiniteRepeatableSpec<Float>?; companion object }
class Shimmer(val highlightColor: Color, override val animationSpec: InfiniteRepeatableSpec<Float>, val progressForMaxAlpha: Float) : PlaceholderHighlight
class Fade(val highlightColor: Color, override val animationSpec: InfiniteRepeatableSpec<Float>) : PlaceholderHighlight
fun PlaceholderHighlight.Companion.shimmer(highlightColor: Color, animationSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(tween(1700)),
    progressForMaxAlpha: Float = .6f): PlaceholderHighlight = Shimmer(highlightColor, animationSpec, progressForMaxAlpha)
fun PlaceholderHighlight.Companion.fade(highlightColor: Color, animationSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(tween(600))): PlaceholderHighlight =
    Fade(highlightColor, animationSpec)
/**
 * Color and shape are ignored and nothing is drawn, where the library paints the shape in that
 * color with the highlight over it.
 */
fun Modifier.placeholder(visible: Boolean, color: Color, shape: Shape = RectangleShape, highlight: PlaceholderHighlight? = null) =
    if (visible) mod("placeholder", highlight) else this
