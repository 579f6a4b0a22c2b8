// Stand-in for androidx.compose.ui.graphics: Color, Brush, Shape, Path, Painter and friends; nothing is drawn.
package androidx.compose.ui.graphics

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.mod
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** ARGB in the high 32 bits, as Compose keeps sRGB colors; [Unspecified] is 16. */
@Immutable @JvmInline value class Color(val value: ULong) {
    val alpha get() = (value shr 56).toInt().and(0xff) / 255f
    val red get() = (value shr 48).toInt().and(0xff) / 255f
    val green get() = (value shr 40).toInt().and(0xff) / 255f
    val blue get() = (value shr 32).toInt().and(0xff) / 255f
    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue) = Color(red, green, blue, alpha)
    operator fun component1() = red
    operator fun component2() = green
    operator fun component3() = blue
    operator fun component4() = alpha
    /**
     * Prints #AARRGGBB, e.g. #FFFF0000 for Red, where Compose prints the float components and the
     * color space name.
     */
    override fun toString() = if (value == 16UL) "Color.Unspecified" else "#%08X".format(toArgb())
    companion object {
        val Black = Color(0xFF000000); val DarkGray = Color(0xFF444444); val Gray = Color(0xFF888888); val LightGray = Color(0xFFCCCCCC)
        val White = Color(0xFFFFFFFF); val Red = Color(0xFFFF0000); val Green = Color(0xFF00FF00); val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00); val Cyan = Color(0xFF00FFFF); val Magenta = Color(0xFFFF00FF); val Transparent = Color(0x00000000)
        val Unspecified = Color(16UL)
        @JvmStatic fun equals_impl0(a: Long, b: Long) = a == b
        @JvmStatic fun hashCode_impl(v: Long) = v.hashCode()
        @JvmStatic fun toString_impl(v: Long) = Color(v.toULong()).toString()
    }
}
fun Color(color: Long): Color = Color((color shl 32).toULong())
fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f) = Color(
    ((alpha * 255 + .5f).toInt().coerceIn(0, 255) shl 24 or ((red * 255 + .5f).toInt().coerceIn(0, 255) shl 16) or
        ((green * 255 + .5f).toInt().coerceIn(0, 255) shl 8) or (blue * 255 + .5f).toInt().coerceIn(0, 255)))
/**
 * Components are not masked to 8 bits as Compose masks them: Color(0, 300, 0) sets a red bit and
 * green 0x2C here, while Compose gives red 0, green 0x2C.
 */
fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF) = Color(alpha shl 24 or (red shl 16) or (green shl 8) or blue)
fun Color.toArgb() = (value shr 32).toInt()
/**
 * Weights the stored sRGB values directly, where Compose first linearizes them: Gray (0x88) gives
 * about 0.53 here and about 0.25 in Compose.
 */
fun Color.luminance() = 0.2126f * red + 0.7152f * green + 0.0722f * blue
/**
 * Interpolates sRGB components straight, where Compose interpolates in Oklab, so midpoints differ.
 */
fun lerp(start: Color, stop: Color, fraction: Float) = Color(start.red + (stop.red - start.red) * fraction, start.green + (stop.green - start.green) * fraction,
    start.blue + (stop.blue - start.blue) * fraction, start.alpha + (stop.alpha - start.alpha) * fraction)
val Color.isSpecified get() = value != 16UL
val Color.isUnspecified get() = value == 16UL
inline fun Color.takeOrElse(block: () -> Color) = if (isSpecified) this else block()

/** Reads a color of either call form: a Color, or the packed Long of the compiled form. */
fun colorOf(v: Any?): Color = when (v) { is Color -> v; is Long -> Color(v.toULong()); is Int -> Color(v); else -> Color.Unspecified }

/** R8 merged graphics helpers into this class; these are the members the code calls. */
object ColorKt {
    @JvmStatic fun Color(color: Long): Long = color shl 32
    @JvmField val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmStatic fun toAndroidRect(rect: Rect) = android.graphics.Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
}
fun Rect.toAndroidRect() = ColorKt.toAndroidRect(this)

@Immutable interface Shape { fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline }
val RectangleShape: Shape = object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) = Outline.Rectangle(Rect(Offset.Zero, size))
    override fun toString() = "RectangleShape"
}
sealed class Outline {
    abstract val bounds: Rect
    class Rectangle(val rect: Rect) : Outline() { override val bounds get() = rect }
    class Rounded(val roundRect: RoundRect) : Outline() { override val bounds get() = Rect(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom) }
    class Generic(val path: Path) : Outline() { override val bounds get() = path.getBounds() }
}

@Immutable sealed class Brush {
    companion object {
        /**
         * Only the colors are kept; start, end, tile mode and stop positions are dropped, unlike
         * Compose.
         */
        fun linearGradient(colors: List<Color>, start: Offset = Offset.Zero, end: Offset = Offset.Infinite, tileMode: TileMode = TileMode.Clamp): Brush = Gradient(colors)
        fun linearGradient(vararg colorStops: Pair<Float, Color>, start: Offset = Offset.Zero, end: Offset = Offset.Infinite, tileMode: TileMode = TileMode.Clamp): Brush = Gradient(colorStops.map { it.second })
    }
}
class Gradient internal constructor(val colors: List<Color>) : Brush()
class SolidColor(val value: Color) : Brush()
@JvmInline value class TileMode(val value: Int) { companion object { val Clamp = TileMode(0); val Repeated = TileMode(1); val Mirror = TileMode(2); val Decal = TileMode(3) } }

@JvmInline value class StrokeCap(val value: Int) { companion object { val Butt = StrokeCap(0); val Round = StrokeCap(1); val Square = StrokeCap(2) } }
@JvmInline value class StrokeJoin(val value: Int) { companion object { val Miter = StrokeJoin(0); val Round = StrokeJoin(1); val Bevel = StrokeJoin(2) } }
@JvmInline value class BlendMode(val value: Int) { companion object { val Clear = BlendMode(0); val Src = BlendMode(1); val Dst = BlendMode(2); val SrcOver = BlendMode(3); val DstIn = BlendMode(6); val SrcIn = BlendMode(5); val Multiply = BlendMode(24) } }
@JvmInline value class ClipOp(val value: Int) { companion object { val Difference = ClipOp(0); val Intersect = ClipOp(1) } }
@JvmInline value class FilterQuality(val value: Int) { companion object { val None = FilterQuality(0); val Low = FilterQuality(1); val Medium = FilterQuality(2); val High = FilterQuality(3) } }
@JvmInline value class PathFillType(val value: Int) { companion object { val NonZero = PathFillType(0); val EvenOdd = PathFillType(1) } }
@JvmInline value class PointMode(val value: Int) { companion object { val Points = PointMode(0); val Lines = PointMode(1); val Polygon = PointMode(2) } }
@JvmInline value class ImageBitmapConfig(val value: Int) { companion object { val Argb8888 = ImageBitmapConfig(0) } }

class ColorFilter private constructor(val color: Color?) {
    companion object {
        /**
         * The blend mode is dropped and only the color kept, unlike Compose's tint.
         */
        fun tint(color: Color, blendMode: BlendMode = BlendMode.SrcIn) = ColorFilter(color)
    }
}

interface PathEffect { companion object { fun dashPathEffect(intervals: FloatArray, phase: Float = 0f): PathEffect = AndroidPathEffect(android.graphics.DashPathEffect(intervals, phase)); fun cornerPathEffect(radius: Float): PathEffect = AndroidPathEffect(android.graphics.CornerPathEffect(radius)) } }
class AndroidPathEffect(val nativePathEffect: android.graphics.PathEffect) : PathEffect

/** A path that keeps its bounds; enough for outlines, nothing is drawn. */
class Path {
    private var bounds: Rect? = null
    var fillType = PathFillType.NonZero
    val isEmpty get() = bounds == null
    private fun touch(x: Float, y: Float) { val b = bounds; bounds = if (b == null) Rect(x, y, x, y) else Rect(minOf(b.left, x), minOf(b.top, y), maxOf(b.right, x), maxOf(b.bottom, y)) }
    private var last = Offset.Zero
    fun moveTo(x: Float, y: Float) { touch(x, y); last = Offset(x, y) }
    fun lineTo(x: Float, y: Float) = moveTo(x, y)
    fun relativeLineTo(dx: Float, dy: Float) = moveTo(last.x + dx, last.y + dy)
    fun quadraticBezierTo(x1: Float, y1: Float, x2: Float, y2: Float) { touch(x1, y1); moveTo(x2, y2) }
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { touch(x1, y1); touch(x2, y2); moveTo(x3, y3) }
    fun addRect(rect: Rect) { touch(rect.left, rect.top); touch(rect.right, rect.bottom) }
    fun addRoundRect(roundRect: RoundRect) = addRect(Rect(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom))
    fun addPath(path: Path, offset: Offset = Offset.Zero) { path.bounds?.let { addRect(it.translate(offset)) } }
    fun close() {}
    fun reset() { bounds = null; last = Offset.Zero }
    fun rewind() = reset()
    fun translate(offset: Offset) { bounds = bounds?.translate(offset) }
    fun getBounds() = bounds ?: Rect.Zero
    companion object
}

class Paint { var color = Color.Black; var alpha = 1f; var strokeWidth = 0f; var style = PaintingStyle.Fill; var blendMode = BlendMode.SrcOver; var pathEffect: PathEffect? = null; var colorFilter: ColorFilter? = null
    /**
     * asFrameworkPaint returns a new blank Android Paint each call, carrying none of these
     * settings, unlike Compose, which returns the paint it wraps.
     */
    var isAntiAlias = true; var strokeCap = StrokeCap.Butt; var strokeJoin = StrokeJoin.Miter; fun asFrameworkPaint() = android.graphics.Paint() }
@JvmInline value class PaintingStyle(val value: Int) { companion object { val Fill = PaintingStyle(0); val Stroke = PaintingStyle(1) } }

@Immutable data class Shadow(val color: Color = Color(0xFF000000), val offset: Offset = Offset.Zero, val blurRadius: Float = 0f) { companion object { val None = Shadow() } }

/** A bitmap image; the stand-in keeps the Android bitmap when there is one. */
interface ImageBitmap { val width: Int; val height: Int; val config: ImageBitmapConfig get() = ImageBitmapConfig.Argb8888; fun prepareToDraw() {} }
private class AndroidImageBitmap(val bitmap: android.graphics.Bitmap) : ImageBitmap { override val width get() = bitmap.width; override val height get() = bitmap.height }
fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = AndroidImageBitmap(this)
fun ImageBitmap(width: Int, height: Int, config: ImageBitmapConfig = ImageBitmapConfig.Argb8888): ImageBitmap = object : ImageBitmap { override val width = width; override val height = height }

interface Canvas
/**
 * A new, unattached Android Canvas on each read, where Compose returns the canvas actually drawn
 * into.
 */
val Canvas.nativeCanvas: android.graphics.Canvas get() = android.graphics.Canvas()

interface GraphicsLayerScope : Density {
    var scaleX: Float; var scaleY: Float; var alpha: Float; var translationX: Float; var translationY: Float; var shadowElevation: Float
    var rotationX: Float; var rotationY: Float; var rotationZ: Float; var cameraDistance: Float; var transformOrigin: TransformOrigin
    var shape: Shape; var clip: Boolean; var compositingStrategy: androidx.compose.ui.graphics.layer.CompositingStrategy
    var ambientShadowColor: Color; var spotShadowColor: Color; var renderEffect: Any?; val size: Size
}
class ReusableGraphicsLayerScope : GraphicsLayerScope {
    override var scaleX = 1f; override var scaleY = 1f; override var alpha = 1f; override var translationX = 0f; override var translationY = 0f
    override var shadowElevation = 0f; override var rotationX = 0f; override var rotationY = 0f; override var rotationZ = 0f; override var cameraDistance = 8f
    override var transformOrigin = TransformOrigin.Center; override var shape: Shape = RectangleShape; override var clip = false
    override var compositingStrategy = androidx.compose.ui.graphics.layer.CompositingStrategy.Auto
    override var ambientShadowColor = Color.Black; override var spotShadowColor = Color.Black; override var renderEffect: Any? = null
    override val size = Size.Zero; override val density = 1f; override val fontScale = 1f
}
@Immutable data class TransformOrigin(val pivotFractionX: Float, val pivotFractionY: Float) { companion object { val Center = TransformOrigin(.5f, .5f) } }
/** The layer block is kept on the modifier and never run (nothing is drawn). */
fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = mod("graphicsLayer", block)
/**
 * Every argument is dropped and only the name is chained, so alpha = 0.5f leaves no trace, while
 * Compose applies each to the layer.
 */
fun Modifier.graphicsLayer(scaleX: Float = 1f, scaleY: Float = 1f, alpha: Float = 1f, translationX: Float = 0f, translationY: Float = 0f,
    shadowElevation: Float = 0f, rotationX: Float = 0f, rotationY: Float = 0f, rotationZ: Float = 0f, cameraDistance: Float = 8f,
    transformOrigin: TransformOrigin = TransformOrigin.Center, shape: Shape = RectangleShape, clip: Boolean = false): Modifier = mod("graphicsLayer")
val DefaultShadowColor = Color.Black
