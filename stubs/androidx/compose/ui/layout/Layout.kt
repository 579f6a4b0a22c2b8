// Stand-in for androidx.compose.ui.layout: layout interfaces the code implements, Layout nodes; nothing is measured except what SubcomposeLayout composes.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.mod
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

interface IntrinsicMeasurable {
    val parentData: Any?
    fun minIntrinsicWidth(height: Int): Int = 0
    fun maxIntrinsicWidth(height: Int): Int = 0
    fun minIntrinsicHeight(width: Int): Int = 0
    fun maxIntrinsicHeight(width: Int): Int = 0
}
interface Measurable : IntrinsicMeasurable { fun measure(constraints: Constraints): Placeable }
abstract class Placeable {
    var width = 0; protected set
    var height = 0; protected set
    open val measuredWidth get() = width
    open val measuredHeight get() = height
    /**
     * Always Unspecified; Compose gives the line's position when the measured content reports it.
     */
    open operator fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified
    abstract class PlacementScope {
        /**
         * Placement does nothing here; in Compose these position the placeable.
         */
        fun Placeable.place(x: Int, y: Int, zIndex: Float = 0f) {}
        fun Placeable.place(position: IntOffset, zIndex: Float = 0f) {}
        fun Placeable.placeRelative(x: Int, y: Int, zIndex: Float = 0f) {}
        fun Placeable.placeRelative(position: IntOffset, zIndex: Float = 0f) {}
        fun Placeable.placeRelativeWithLayer(x: Int, y: Int, zIndex: Float = 0f, layerBlock: GraphicsLayerScope.() -> Unit = {}) {}
        fun Placeable.placeRelativeWithLayer(position: IntOffset, zIndex: Float = 0f, layerBlock: GraphicsLayerScope.() -> Unit = {}) {}
    }
}
interface MeasureResult { val width: Int; val height: Int; val alignmentLines: Map<AlignmentLine, Int>; fun placeChildren() }
interface IntrinsicMeasureScope : Density { val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr; val isLookingAhead: Boolean get() = false }
interface MeasureScope : IntrinsicMeasureScope {
    /**
     * placeChildren is empty, so the placement block never runs, unlike Compose, which runs it
     * when the layout is placed.
     */
    fun layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int> = emptyMap(), placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult =
        object : MeasureResult { override val width = width; override val height = height; override val alignmentLines = alignmentLines; override fun placeChildren() {} }
}
fun interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult
    fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int = 0
    fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int = 0
    fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int = 0
    fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int = 0
}
/** The stand-in's own policies: they only give the node its name (Column, Row, Box, ...). */
open class NamedMeasurePolicy(val name: String) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints) = layout(constraints.minWidth, constraints.minHeight) {}
    override fun toString() = name
}
interface LayoutModifier : Modifier.Element { fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult }
fun Modifier.layout(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier = mod("layout", measure)

abstract class AlignmentLine internal constructor() { companion object { const val Unspecified = Int.MIN_VALUE } }
class HorizontalAlignmentLine(val merger: (Int, Int) -> Int) : AlignmentLine()
val FirstBaseline = HorizontalAlignmentLine(::minOf)

interface LayoutCoordinates {
    val size: IntSize; val isAttached: Boolean; val parentLayoutCoordinates: LayoutCoordinates?
}
/** Nothing is laid out: the bounds are the node's size at the origin. */
fun LayoutCoordinates.boundsInWindow() = androidx.compose.ui.geometry.Rect(0f, 0f, size.width.toFloat(), size.height.toFloat())
/** Nothing is laid out, so the callbacks are never called. */
fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier = this
fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = this
fun Modifier.onPlaced(onPlaced: (LayoutCoordinates) -> Unit): Modifier = this
fun Modifier.layoutId(layoutId: Any): Modifier = mod("layoutId", layoutId)

@Stable interface ContentScale { companion object {
    val Crop: ContentScale = Named("Crop"); val Fit: ContentScale = Named("Fit"); val FillHeight: ContentScale = Named("FillHeight"); val FillWidth: ContentScale = Named("FillWidth")
    val Inside: ContentScale = Named("Inside"); val None: ContentScale = Named("None"); val FillBounds: ContentScale = Named("FillBounds") }
    private class Named(val name: String) : ContentScale { override fun toString() = name }
}

@Composable fun Layout(content: @Composable () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) =
    currentComposer.emit(LayoutNode("Layout").also { it.modifier = modifier; it.measurePolicy = measurePolicy }, content)
@Composable fun Layout(modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) = Layout({}, modifier, measurePolicy)

interface SubcomposeMeasureScope : MeasureScope { fun subcompose(slotId: Any?, content: @Composable () -> Unit): List<Measurable> }
/** Runs the measure block once so that what it subcomposes is composed into the node; the measurables it gets measure to nothing. */
@Composable fun SubcomposeLayout(modifier: Modifier = Modifier, measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult) {
    val c = currentComposer; val density = androidx.compose.ui.platform.LocalDensity.current
    c.emit(LayoutNode("SubcomposeLayout").also { it.modifier = modifier }) {
        object : SubcomposeMeasureScope, Density by density {
            override fun subcompose(slotId: Any?, content: @Composable () -> Unit): List<Measurable> {
                c.startGroup(slotId); try { content() } finally { c.endGroup() }
                return listOf(object : Measurable { override val parentData: Any? = null; override fun measure(constraints: Constraints) = object : Placeable() {} })
            }
        }.measurePolicy(screenConstraints())
    }
}
/** The window's size in pixels, as the host's configuration gives it. */
fun screenConstraints(): Constraints {
    val ctx = androidx.compose.ui.platform.StandInHost.context ?: return Constraints(0, 1080, 0, 2340)
    val dm = ctx.resources.displayMetrics; val conf = ctx.resources.configuration
    return Constraints(0, (conf.screenWidthDp * dm.density).toInt(), 0, (conf.screenHeightDp * dm.density).toInt())
}
