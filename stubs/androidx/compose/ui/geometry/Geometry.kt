// Stand-in for androidx.compose.ui.geometry: Offset, Size, Rect, CornerRadius, RoundRect.
package androidx.compose.ui.geometry

import androidx.compose.runtime.Immutable

/**
 * Compose's Offset is a value class that packs both floats into one Long. This data class makes a
 * separate object for each Offset.
 */
@Immutable data class Offset(val x: Float, val y: Float) {
    operator fun plus(other: Offset) = Offset(x + other.x, y + other.y)
    operator fun minus(other: Offset) = Offset(x - other.x, y - other.y)
    operator fun times(operand: Float) = Offset(x * operand, y * operand)
    operator fun div(operand: Float) = Offset(x / operand, y / operand)
    operator fun unaryMinus() = Offset(-x, -y)
    fun getDistance() = kotlin.math.sqrt(x * x + y * y)
    fun isValid() = !x.isNaN() && !y.isNaN()
    companion object { val Zero = Offset(0f, 0f); val Infinite = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY); val Unspecified = Offset(Float.NaN, Float.NaN) }
}
val Offset.isSpecified get() = !x.isNaN()
val Offset.isUnspecified get() = x.isNaN()

@Immutable data class Size(val width: Float, val height: Float) {
    // Compose takes the absolute values here and in maxDimension. This stub compares the signed
    // sizes, so Size(-10f, 4f) gives a minDimension of -10 here, but 4 in Compose.
    val minDimension get() = minOf(width, height)
    val maxDimension get() = maxOf(width, height)
    fun isEmpty() = width <= 0f || height <= 0f
    operator fun times(operand: Float) = Size(width * operand, height * operand)
    operator fun div(operand: Float) = Size(width / operand, height / operand)
    companion object { val Zero = Size(0f, 0f); val Unspecified = Size(Float.NaN, Float.NaN) }
}
val Size.center get() = Offset(width / 2, height / 2)
fun Size.toRect() = Rect(Offset.Zero, this)

@Immutable data class CornerRadius(val x: Float, val y: Float = x) { companion object { val Zero = CornerRadius(0f) } }

@Immutable data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    constructor(offset: Offset, size: Size) : this(offset.x, offset.y, offset.x + size.width, offset.y + size.height)
    val width get() = right - left
    val height get() = bottom - top
    val size get() = Size(width, height)
    val topLeft get() = Offset(left, top)
    val topRight get() = Offset(right, top)
    val bottomLeft get() = Offset(left, bottom)
    val bottomRight get() = Offset(right, bottom)
    val center get() = Offset(left + width / 2, top + height / 2)
    val isEmpty get() = left >= right || top >= bottom
    fun contains(offset: Offset) = offset.x >= left && offset.x < right && offset.y >= top && offset.y < bottom
    fun translate(offset: Offset) = Rect(left + offset.x, top + offset.y, right + offset.x, bottom + offset.y)
    fun inflate(delta: Float) = Rect(left - delta, top - delta, right + delta, bottom + delta)
    fun deflate(delta: Float) = inflate(-delta)
    fun intersect(other: Rect) = Rect(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))
    companion object { val Zero = Rect(0f, 0f, 0f, 0f) }
}

@Immutable data class RoundRect(val left: Float, val top: Float, val right: Float, val bottom: Float,
    val topLeftCornerRadius: CornerRadius = CornerRadius.Zero, val topRightCornerRadius: CornerRadius = CornerRadius.Zero,
    val bottomRightCornerRadius: CornerRadius = CornerRadius.Zero, val bottomLeftCornerRadius: CornerRadius = CornerRadius.Zero) {
    val width get() = right - left
    val height get() = bottom - top
}
fun RoundRect(rect: Rect, cornerRadius: CornerRadius) = RoundRect(rect.left, rect.top, rect.right, rect.bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
