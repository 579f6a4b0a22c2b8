// Stand-in for androidx.compose.ui.draw: clip, shadow and draw modifiers are kept on the chain; their draw blocks never run.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.mod
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

fun Modifier.clip(shape: Shape) = mod("clip", shape)
/**
 * Only elevation is kept; shape, clip and colors are dropped, where Compose would also clip.
 */
fun Modifier.shadow(elevation: Dp, shape: Shape = androidx.compose.ui.graphics.RectangleShape, clip: Boolean = elevation > Dp(0f),
    ambientColor: Color = DefaultShadowColor, spotColor: Color = DefaultShadowColor) = mod("shadow", elevation)
fun Modifier.drawWithCache(onBuildDrawCache: CacheDrawScope.() -> DrawResult) = mod("draw", onBuildDrawCache)
fun Modifier.rotate(degrees: Float) = mod("rotate", degrees)
fun Modifier.scale(scale: Float) = mod("scale", scale)
fun Modifier.paint(painter: androidx.compose.ui.graphics.painter.Painter, sizeToIntrinsics: Boolean = true) = mod("paint", painter)
class DrawResult internal constructor(internal val block: ContentDrawScope.() -> Unit)
class CacheDrawScope internal constructor() : androidx.compose.ui.unit.Density {
    // Density and font scale are fixed at 1, size always Zero and direction always Ltr, unlike
    // Compose.
    override val density = 1f; override val fontScale = 1f
    val size: Size get() = Size.Zero
    val layoutDirection get() = LayoutDirection.Ltr
    fun onDrawBehind(block: DrawScope.() -> Unit) = DrawResult(block)
    fun onDrawWithContent(block: ContentDrawScope.() -> Unit) = DrawResult(block)
}
/** R8 merged the clip helper here. */
object ClipKt { @JvmStatic fun clip(m: Modifier, shape: Shape) = m.clip(shape) }

/** R8 merged small lambdas here: a vertical slide's offset from a size (kinds 5, 6). */
class `CacheDrawScope$onDrawBehind$1`(val kind: Int, val offset: (Int) -> Int) : (androidx.compose.ui.unit.IntSize) -> androidx.compose.ui.unit.IntOffset { override fun invoke(size: androidx.compose.ui.unit.IntSize) = androidx.compose.ui.unit.IntOffset(0, offset(size.height)) }
