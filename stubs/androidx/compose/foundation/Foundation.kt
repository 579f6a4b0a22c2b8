// Stand-in for androidx.compose.foundation: clickable and friends (kept on the modifier, shown and invokable in the tree), Image, Canvas, background, border, scrolling.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.mod
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

@RequiresOptIn annotation class ExperimentalFoundationApi
interface Indication

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit) = mod("click", onClickLabel, onClick, enabled)
fun Modifier.clickable(interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean = true, onClickLabel: String? = null,
    role: Role? = null, onClick: () -> Unit) = clickable(enabled, onClickLabel, role, onClick)
/**
 * The onDoubleClick, hapticFeedbackEnabled and role arguments are dropped, so only click and long
 * click reach the modifier; Compose also handles double taps.
 */
fun Modifier.combinedClickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null, onDoubleClick: (() -> Unit)? = null, hapticFeedbackEnabled: Boolean = true, onClick: () -> Unit) =
    clickable(enabled, onClickLabel, role, onClick).let { if (onLongClick != null) it.mod("longClick", onLongClickLabel, onLongClick, enabled) else it }
fun Modifier.combinedClickable(interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean = true, onClickLabel: String? = null,
    role: Role? = null, onLongClickLabel: String? = null, onLongClick: (() -> Unit)? = null, onDoubleClick: (() -> Unit)? = null,
    hapticFeedbackEnabled: Boolean = true, onClick: () -> Unit) = combinedClickable(enabled, onClickLabel, role, onLongClickLabel, onLongClick, onDoubleClick, hapticFeedbackEnabled, onClick)
/**
 * Returns the receiver, so no indication is drawn, unlike Compose.
 */
fun Modifier.indication(interactionSource: Any?, indication: Indication?) = this
fun Modifier.background(color: Color, shape: Shape = RectangleShape) = mod("background", color)
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f) = mod("background", brush)
fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape) = mod("border", border)
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape) = mod("border", BorderStroke(width, color))
fun Modifier.border(width: Dp, brush: Brush, shape: Shape) = mod("border", BorderStroke(width, brush))
class BorderStroke(val width: Dp, val brush: Brush) { override fun toString() = "BorderStroke($width)" }
fun BorderStroke(width: Dp, color: Color) = BorderStroke(width, SolidColor(color))

@Composable fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) =
    emitNode("Image", modifier, "image" to painter.name, "desc" to contentDescription)
@Composable fun Image(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) =
    emitNode("Image", modifier, "image" to imageVector.name, "desc" to contentDescription)
@Composable fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null, filterQuality: FilterQuality = FilterQuality.Low) =
    emitNode("Image", modifier, "image" to "bitmap ${bitmap.width}x${bitmap.height}", "desc" to contentDescription)
/**
 * The onDraw block is never called, whereas Compose runs it on each draw.
 */
@Composable fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) = emitNode("Canvas", modifier)

@Composable fun isSystemInDarkTheme(): Boolean = LocalConfiguration.current.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK == android.content.res.Configuration.UI_MODE_NIGHT_YES

@Stable class ScrollState(initial: Int) : androidx.compose.foundation.gestures.ScrollableState {
    private val position = mutableIntStateOf(initial)
    val value: Int get() = position.intValue
    var maxValue = Int.MAX_VALUE; internal set
    /**
     * Always 0 here; in Compose it is the measured viewport size.
     */
    val viewportSize get() = 0
    override val isScrollInProgress get() = false
    override val canScrollForward get() = value < maxValue
    override val canScrollBackward get() = value > 0
    /**
     * The delta is cut to whole pixels and the fraction is lost, so a 0.6f delta moves nothing and
     * returns 0 here, whereas Compose rounds the delta and carries the remainder into the next
     * one.
     */
    override fun dispatchRawDelta(delta: Float): Float { val old = value; position.intValue = (value + delta.toInt()).coerceIn(0, maxValue); return (value - old).toFloat() }
    suspend fun scrollTo(value: Int): Float = dispatchRawDelta((value - this.value).toFloat())
    companion object { val Saver = androidx.compose.runtime.saveable.Saver<ScrollState, Int>({ it.value }, { ScrollState(it) }) }
}
@Composable fun rememberScrollState(initial: Int = 0) = remember { ScrollState(initial) }
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false) = mod("verticalScroll", state)
fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false) = mod("horizontalScroll", state)

/** R8 merged foundation's modifier helpers here; these are the members the code calls, in compiled form. */
object ImageKt {
    @JvmStatic fun `clickable_XHw0xAI$default`(m: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>?, mask: Int) =
        @Suppress("UNCHECKED_CAST") m.clickable(mask and 1 != 0 || enabled, onClickLabel, role, (onClick ?: {}) as () -> Unit)
    @JvmStatic fun background_bw27NRU(m: Modifier, color: Any, shape: Shape) = m.background(colorOf(color), shape)
    @JvmStatic fun Image(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int) = Image(painter, contentDescription, modifier ?: Modifier)
}
