// Stand-in for androidx.compose.foundation.layout: Column, Row, Box, Spacer and friends emit named nodes; layout modifiers are kept on the chain.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.screenConstraints
import androidx.compose.ui.mod
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The arrangement and alignment arguments are dropped, not kept on the node, as in Row, Box and
 * FlowRow; Compose lays out children by them.
 */
@Composable inline fun Column(modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: @Composable ColumnScope.() -> Unit) = emitNode("Column", modifier) { ColumnScopeInstance.content() }
@Composable inline fun Row(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top, content: @Composable RowScope.() -> Unit) = emitNode("Row", modifier) { RowScopeInstance.content() }
@Composable inline fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit) = emitNode("Box", modifier) { BoxScopeInstance.content() }
@Composable fun Box(modifier: Modifier) = emitNode("Box", modifier)
@Composable fun Spacer(modifier: Modifier) = emitNode("Spacer", modifier)
/**
 * The scope's constraints come from screenConstraints rather than from the constraints the parent
 * measures this box with, as in Compose.
 */
@Composable fun BoxWithConstraints(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false,
    content: @Composable BoxWithConstraintsScope.() -> Unit) = emitNode("BoxWithConstraints", modifier) { BoxWithConstraintsScopeImpl(LocalDensity.current, screenConstraints()).content() }
@Composable fun FlowRow(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    maxItemsInEachRow: Int = Int.MAX_VALUE, content: @Composable FlowRowScope.() -> Unit) = emitNode("FlowRow", modifier) { FlowRowScopeInstance.content() }

@Stable interface ColumnScope {
    /**
     * fill is dropped and only the weight recorded, here and in RowScope; Compose keeps both.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = mod("weight", weight)
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = mod("align", alignment)
    fun Modifier.alignBy(alignmentLine: Any): Modifier = this
}
@Stable interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = mod("weight", weight)
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = mod("align", alignment)
    fun Modifier.alignBy(alignmentLine: Any): Modifier = this
}
@Stable interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = mod("align", alignment)
    fun Modifier.matchParentSize(): Modifier = mod("matchParentSize")
}
interface FlowRowScope : RowScope
@Stable interface BoxWithConstraintsScope : BoxScope { val constraints: Constraints; val minWidth: Dp; val maxWidth: Dp; val minHeight: Dp; val maxHeight: Dp }
object ColumnScopeInstance : ColumnScope { @JvmName("alignModifier") fun align(modifier: Modifier, alignment: Alignment.Horizontal) = modifier.align(alignment) }
object RowScopeInstance : RowScope
object BoxScopeInstance : BoxScope
object FlowRowScopeInstance : FlowRowScope { @JvmName("weightModifier") fun weight(modifier: Modifier, weight: Float, fill: Boolean) = modifier.weight(weight, fill) }
class BoxWithConstraintsScopeImpl(private val density: Density, override val constraints: Constraints) : BoxWithConstraintsScope {
    private fun px(v: Int) = if (v == Constraints.Infinity) Dp.Infinity else Dp(v / density.density)
    override val minWidth get() = px(constraints.minWidth); override val maxWidth get() = px(constraints.maxWidth)
    override val minHeight get() = px(constraints.minHeight); override val maxHeight get() = px(constraints.maxHeight)
}

object Arrangement {
    @Stable interface Horizontal { val spacing: Dp get() = 0.dp }
    @Stable interface Vertical { val spacing: Dp get() = 0.dp }
    @Stable interface HorizontalOrVertical : Horizontal, Vertical { override val spacing: Dp get() = 0.dp }
    private class Named(val name: String, override val spacing: Dp = 0.dp) : HorizontalOrVertical { override fun toString() = name }
    val Start: Horizontal = Named("Start"); val End: Horizontal = Named("End"); val Top: Vertical = Named("Top"); val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center"); val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween"); val SpaceAround: HorizontalOrVertical = Named("SpaceAround")
    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy($space)", space)
    /**
     * The alignment is ignored and only the spacing kept; Compose also uses it to place the spaced
     * group.
     */
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = Named("spacedBy($space)", space)
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = Named("spacedBy($space)", space)
    @JvmStatic fun spacedBy_0680j_4(space: Float): HorizontalOrVertical = spacedBy(Dp(space))
    /**
     * Left and Right are the very objects Start and End, so they act alike; in Compose the
     * absolute ones ignore layout direction while Start and End follow it.
     */
    object Absolute { val Left: Horizontal = Start; val Right: Horizontal = End; val Center: Horizontal = Arrangement.Center; val SpaceBetween: Horizontal = Arrangement.SpaceBetween
        fun spacedBy(space: Dp): HorizontalOrVertical = Arrangement.spacedBy(space) }
}

@Stable interface PaddingValues {
    fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp
    fun calculateTopPadding(): Dp
    fun calculateRightPadding(layoutDirection: LayoutDirection): Dp
    fun calculateBottomPadding(): Dp
    /** The compiled form of calculateLeftPadding: a Dp as its float. */
    fun calculateLeftPadding_u2uoSUM(layoutDirection: LayoutDirection): Float = calculateLeftPadding(layoutDirection).value
    fun calculateRightPadding_u2uoSUM(layoutDirection: LayoutDirection): Float = calculateRightPadding(layoutDirection).value
    fun calculateBottomPadding_D9Ej5fM(): Float = calculateBottomPadding().value
    @Immutable data class Absolute(val left: Dp = 0.dp, val top: Dp = 0.dp, val right: Dp = 0.dp, val bottom: Dp = 0.dp) : PaddingValues {
        override fun calculateLeftPadding(layoutDirection: LayoutDirection) = left
        override fun calculateTopPadding() = top
        override fun calculateRightPadding(layoutDirection: LayoutDirection) = right
        override fun calculateBottomPadding() = bottom
    }
}
@Immutable data class PaddingValuesImpl(val start: Dp = 0.dp, val top: Dp = 0.dp, val end: Dp = 0.dp, val bottom: Dp = 0.dp) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) = if (layoutDirection == LayoutDirection.Ltr) start else end
    override fun calculateTopPadding() = top
    override fun calculateRightPadding(layoutDirection: LayoutDirection) = if (layoutDirection == LayoutDirection.Ltr) end else start
    override fun calculateBottomPadding() = bottom
}
fun PaddingValues(all: Dp): PaddingValues = PaddingValuesImpl(all, all, all, all)
fun PaddingValues(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): PaddingValues = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
fun PaddingValues(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): PaddingValues = PaddingValuesImpl(start, top, end, bottom)
fun PaddingValues.calculateStartPadding(layoutDirection: LayoutDirection) = if (layoutDirection == LayoutDirection.Ltr) calculateLeftPadding(layoutDirection) else calculateRightPadding(layoutDirection)
fun PaddingValues.calculateEndPadding(layoutDirection: LayoutDirection) = if (layoutDirection == LayoutDirection.Ltr) calculateRightPadding(layoutDirection) else calculateLeftPadding(layoutDirection)

enum class IntrinsicSize { Min, Max }

fun Modifier.padding(all: Dp) = mod("padding", all)
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) = mod("padding", PaddingValues(horizontal, vertical))
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp) = mod("padding", PaddingValues(start, top, end, bottom))
fun Modifier.padding(paddingValues: PaddingValues) = mod("padding", paddingValues)
fun Modifier.offset(x: Dp = 0.dp, y: Dp = 0.dp) = mod("offset", DpSize(x, y))
fun Modifier.offset(offset: Density.() -> IntOffset) = mod("offset", offset)
fun Modifier.size(size: Dp) = mod("size", size)
fun Modifier.size(width: Dp, height: Dp) = mod("size", DpSize(width, height))
fun Modifier.size(size: DpSize) = mod("size", size)
fun Modifier.width(width: Dp) = mod("width", width)
fun Modifier.height(height: Dp) = mod("height", height)
fun Modifier.width(intrinsicSize: IntrinsicSize) = mod("width", intrinsicSize)
fun Modifier.height(intrinsicSize: IntrinsicSize) = mod("height", intrinsicSize)
/**
 * Records the same key as height, as the two required In variants below do with widthIn and
 * heightIn; Compose's required sizes override incoming constraints.
 */
fun Modifier.requiredHeight(height: Dp) = mod("height", height)
fun Modifier.requiredWidthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified) = mod("widthIn", min to max)
fun Modifier.requiredHeightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified) = mod("heightIn", min to max)
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified) = mod("widthIn", min to max)
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified) = mod("heightIn", min to max)
/**
 * These and the wrapContent modifiers below record only their name, dropping every size, alignment
 * and unbounded argument.
 */
fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified) = mod("sizeIn")
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified) = mod("defaultMinSize")
fun Modifier.fillMaxSize(fraction: Float = 1f) = mod("fillMaxSize", fraction)
fun Modifier.fillMaxWidth(fraction: Float = 1f) = mod("fillMaxWidth", fraction)
fun Modifier.fillMaxHeight(fraction: Float = 1f) = mod("fillMaxHeight", fraction)
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false) = mod("wrapContentSize")
fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally, unbounded: Boolean = false) = mod("wrapContentWidth")
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically, unbounded: Boolean = false) = mod("wrapContentHeight")
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false) = mod("aspectRatio", ratio)

/** Window insets: the stand-in has no system bars, so every inset is zero. */
@Stable interface WindowInsets {
    fun getTop(density: Density): Int = 0; fun getBottom(density: Density): Int = 0
    fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = 0; fun getRight(density: Density, layoutDirection: LayoutDirection): Int = 0
    companion object { val Zero = object : WindowInsets {} }
}
val WindowInsets.Companion.navigationBars: WindowInsets get() = WindowInsets.Zero
val WindowInsets.Companion.safeDrawing: WindowInsets get() = WindowInsets.Zero
/**
 * The given sizes are discarded and Zero returned, in both overloads; Compose builds insets of
 * those sizes.
 */
fun WindowInsets(left: Dp = 0.dp, top: Dp = 0.dp, right: Dp = 0.dp, bottom: Dp = 0.dp): WindowInsets = WindowInsets.Zero
fun WindowInsets(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0): WindowInsets = WindowInsets.Zero
/**
 * These leave the modifier unchanged; Compose's versions consume insets or pad by the system bars.
 */
fun Modifier.consumeWindowInsets(insets: WindowInsets) = this
fun Modifier.consumeWindowInsets(paddingValues: PaddingValues) = this
fun Modifier.systemBarsPadding() = this
@RequiresOptIn annotation class ExperimentalLayoutApi
