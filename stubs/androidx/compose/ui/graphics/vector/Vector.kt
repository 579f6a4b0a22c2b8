// Stand-in for androidx.compose.ui.graphics.vector: vectors keep their name and path nodes; nothing is drawn.
package androidx.compose.ui.graphics.vector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable class ImageVector internal constructor(val name: String, val defaultWidth: Dp, val defaultHeight: Dp, val viewportWidth: Float,
    val viewportHeight: Float, val tintColor: Color, val autoMirror: Boolean, val paths: List<List<PathNode>>) {
    override fun toString() = name
    /**
     * tintBlendMode is ignored, and the vector keeps no blend mode; Compose stores it as the
     * vector's tintBlendMode.
     */
    class Builder(private val name: String = "", private val defaultWidth: Dp, private val defaultHeight: Dp, private val viewportWidth: Float,
        private val viewportHeight: Float, private val tintColor: Color = Color.Unspecified, tintBlendMode: BlendMode = BlendMode.SrcIn, private val autoMirror: Boolean = false) {
        /** The compiled form's call of the defaults constructor: sizes as floats, tint as a packed long, the blend mode as an int. */
        constructor(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int) :
            this(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, if (mask and 32 != 0) Color.Unspecified else colorOf(tintColor), BlendMode.SrcIn, autoMirror)
        private val paths = ArrayList<List<PathNode>>()
        /**
         * Keeps only pathData; fill, stroke, fill type, name and trim are dropped, whereas Compose
         * keeps them all in the built vector.
         */
        fun addPath(pathData: List<PathNode>, pathFillType: PathFillType = PathFillType.NonZero, name: String = "", fill: Brush? = null, fillAlpha: Float = 1f,
            stroke: Brush? = null, strokeAlpha: Float = 1f, strokeLineWidth: Float = 0f, strokeLineCap: StrokeCap = StrokeCap.Butt,
            strokeLineJoin: StrokeJoin = StrokeJoin.Bevel, strokeLineMiter: Float = 4f, trimPathStart: Float = 0f, trimPathEnd: Float = 1f, trimPathOffset: Float = 0f) = apply { paths.add(pathData) }
        /**
         * Can be called more than once, and it hands over the live path list; Compose's builder
         * throws on a second build.
         */
        fun build() = ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, autoMirror, paths)
        companion object {
            @JvmStatic fun `addPath_oIyEayM$default`(builder: Builder, pathData: List<PathNode>, fill: Brush?, fillAlpha: Float, strokeAlpha: Float,
                strokeLineWidth: Float, strokeLineJoin: Int, strokeLineMiter: Float) = builder.addPath(pathData, fill = fill)
        }
    }
    companion object
}
inline fun ImageVector.Builder.path(name: String = "", fill: Brush? = null, fillAlpha: Float = 1f, stroke: Brush? = null, strokeAlpha: Float = 1f,
    strokeLineWidth: Float = 0f, strokeLineCap: StrokeCap = StrokeCap.Butt, strokeLineJoin: StrokeJoin = StrokeJoin.Bevel, strokeLineMiter: Float = 4f,
    pathFillType: PathFillType = PathFillType.NonZero, pathBuilder: PathBuilder.() -> Unit) = addPath(PathBuilder().apply(pathBuilder).nodes, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter)

sealed class PathNode {
    data class MoveTo(val x: Float, val y: Float) : PathNode()
    data class LineTo(val x: Float, val y: Float) : PathNode()
    data class RelativeLineTo(val dx: Float, val dy: Float) : PathNode()
    /** Every other command: its letter (upper case absolute, lower case relative) and its numbers. */
    class Command(val letter: Char, vararg val args: Float) : PathNode()
    object Close : PathNode()
}
class PathBuilder {
    val _nodes = ArrayList<PathNode>()
    val nodes: List<PathNode> get() = _nodes
    private fun add(n: PathNode) = apply { _nodes.add(n) }
    /**
     * Relative moves, horizontal and vertical lines and curves become generic Command nodes rather
     * than Compose's own PathNode classes.
     */
    private fun cmd(letter: Char, vararg a: Float) = add(PathNode.Command(letter, *a))
    fun moveTo(x: Float, y: Float) = add(PathNode.MoveTo(x, y))
    fun moveToRelative(dx: Float, dy: Float) = cmd('m', dx, dy)
    fun lineTo(x: Float, y: Float) = add(PathNode.LineTo(x, y))
    fun lineToRelative(dx: Float, dy: Float) = add(PathNode.RelativeLineTo(dx, dy))
    fun horizontalLineToRelative(dx: Float) = cmd('h', dx)
    fun verticalLineToRelative(dy: Float) = cmd('v', dy)
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = cmd('C', x1, y1, x2, y2, x3, y3)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = cmd('c', dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = cmd('S', x1, y1, x2, y2)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = cmd('s', dx1, dy1, dx2, dy2)
    fun arcTo(horizontalEllipseRadius: Float, verticalEllipseRadius: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, x1: Float, y1: Float) =
        cmd('A', horizontalEllipseRadius, verticalEllipseRadius, theta, if (isMoreThanHalf) 1f else 0f, if (isPositiveArc) 1f else 0f, x1, y1)
    fun close() = add(PathNode.Close)
}

