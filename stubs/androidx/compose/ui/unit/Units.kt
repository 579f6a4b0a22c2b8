// Stand-in for androidx.compose.ui.unit: Dp, TextUnit (sp/em), Density, Constraints, IntOffset/IntSize and friends.
package androidx.compose.ui.unit

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

@JvmInline value class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun unaryMinus() = Dp(-value)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun div(other: Dp) = value / other.value
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    override operator fun compareTo(other: Dp) = value.compareTo(other.value)
    override fun toString() = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
    companion object { val Hairline = Dp(0f); val Infinity = Dp(Float.POSITIVE_INFINITY); val Unspecified = Dp(Float.NaN) }
}
inline val Int.dp get() = Dp(toFloat())
inline val Float.dp get() = Dp(this)
inline val Double.dp get() = Dp(toFloat())
operator fun Float.times(other: Dp) = Dp(this * other.value)
operator fun Int.times(other: Dp) = Dp(this * other.value)
operator fun Double.times(other: Dp) = Dp(this.toFloat() * other.value)
fun max(a: Dp, b: Dp) = if (a >= b) a else b
fun min(a: Dp, b: Dp) = if (a <= b) a else b
fun Dp.coerceAtLeast(minimumValue: Dp) = max(this, minimumValue)
fun Dp.coerceAtMost(maximumValue: Dp) = min(this, maximumValue)
fun Dp.coerceIn(minimumValue: Dp, maximumValue: Dp) = max(minimumValue, min(this, maximumValue))
val Dp.isSpecified get() = !value.isNaN()
val Dp.isUnspecified get() = value.isNaN()
inline fun Dp.takeOrElse(block: () -> Dp) = if (isSpecified) this else block()
fun lerp(start: Dp, stop: Dp, fraction: Float) = Dp(start.value + (stop.value - start.value) * fraction)

@Immutable data class DpSize(val width: Dp, val height: Dp) { companion object { val Zero = DpSize(0.dp, 0.dp); val Unspecified = DpSize(Dp.Unspecified, Dp.Unspecified)
    /** The compiled form keeps a size packed: the width's float bits high, the height's low. */
    @JvmStatic fun getWidth_D9Ej5fM(packed: Long) = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
    @JvmStatic fun getHeight_D9Ej5fM(packed: Long) = java.lang.Float.intBitsToFloat(packed.toInt()) } }
@Immutable data class DpOffset(val x: Dp, val y: Dp) { companion object { val Zero = DpOffset(0.dp, 0.dp) } }
fun DpOffset(x: Float, y: Float) = DpOffset(x.dp, y.dp)

/** Packed as Compose packs it: the unit type in the high 32 bits (1 sp, 2 em), the value's float bits in the low 32. */
@JvmInline value class TextUnit(val packedValue: Long) {
    val type: TextUnitType get() = TextUnitType(packedValue and 0xff00000000L)
    val value: Float get() = java.lang.Float.intBitsToFloat(packedValue.toInt())
    val isSp get() = type == TextUnitType.Sp
    val isEm get() = type == TextUnitType.Em
    // Arithmetic on Unspecified does not throw here, unlike Compose, which checks that the unit is
    // specified first.
    operator fun times(other: Float) = pack(packedValue and 0xff00000000L, value * other)
    operator fun times(other: Int) = times(other.toFloat())
    operator fun div(other: Float) = pack(packedValue and 0xff00000000L, value / other)
    operator fun unaryMinus() = pack(packedValue and 0xff00000000L, -value)
    override fun toString() = when (type) { TextUnitType.Sp -> "$value.sp"; TextUnitType.Em -> "$value.em"; else -> "Unspecified" }
    companion object {
        /**
         * Unspecified packs to 0 here, so its value reads 0f, whereas Compose's Unspecified
         * carries NaN as its value.
         */
        val Unspecified = TextUnit(0)
        @JvmStatic fun getValue_impl(packed: Long) = TextUnit(packed).value
        @JvmStatic fun pack(type: Long, value: Float) = TextUnit(type or (value.toRawBits().toLong() and 0xffffffffL))
    }
}
@JvmInline value class TextUnitType(val type: Long) { companion object { val Unspecified = TextUnitType(0); val Sp = TextUnitType(0x100000000L); val Em = TextUnitType(0x200000000L) } }
fun TextUnit(value: Float, type: TextUnitType) = TextUnit.pack(type.type, value)
val Int.sp get() = TextUnit.pack(0x100000000L, toFloat())
val Float.sp get() = TextUnit.pack(0x100000000L, this)
val Double.sp get() = TextUnit.pack(0x100000000L, toFloat())
val Int.em get() = TextUnit.pack(0x200000000L, toFloat())
val Float.em get() = TextUnit.pack(0x200000000L, this)
val Double.em get() = TextUnit.pack(0x200000000L, toFloat())
val TextUnit.isSpecified get() = packedValue != 0L
val TextUnit.isUnspecified get() = packedValue == 0L
inline fun TextUnit.takeOrElse(block: () -> TextUnit) = if (isSpecified) this else block()

interface Density {
    val density: Float
    val fontScale: Float
    fun Dp.toPx() = value * density
    fun Dp.roundToPx() = Math.round(toPx())
    fun Int.toDp() = Dp(this / density)
    fun Float.toDp() = Dp(this / density)
    // The unit type is not checked here, so an em value converts as if it were sp, whereas
    // Compose's TextUnit.toPx and toDp throw for anything but sp.
    fun TextUnit.toPx() = value * fontScale * density
    fun TextUnit.toDp() = Dp(value * fontScale)
    fun TextUnit.roundToPx() = Math.round(toPx())
    fun Dp.toSp() = (value / fontScale).sp
    fun Int.toSp() = (this / density / fontScale).sp
    fun Float.toSp() = (this / density / fontScale).sp
    fun DpSize.toSize() = Size(width.toPx(), height.toPx())
    /** The compiled form of Dp.toPx and Dp.roundToPx: the Dp as its float. */
    fun toPx_0680j_4(dp: Float) = dp * density
    fun roundToPx(dp: Float) = Math.round(dp * density)
    fun Size.toDpSize() = DpSize(width.toDp(), height.toDp())
}
/** Equal values make equal densities (as Compose's own), so `remember(density)` keeps its value between passes. */
fun Density(density: Float, fontScale: Float = 1f): Density = DensityImpl(density, fontScale)
private data class DensityImpl(override val density: Float, override val fontScale: Float) : Density

enum class LayoutDirection { Ltr, Rtl }

@JvmInline value class IntOffset(val packedValue: Long) {
    val x: Int get() = (packedValue shr 32).toInt()
    val y: Int get() = packedValue.toInt()
    operator fun component1() = x
    operator fun component2() = y
    operator fun plus(other: IntOffset) = IntOffset(x + other.x, y + other.y)
    operator fun minus(other: IntOffset) = IntOffset(x - other.x, y - other.y)
    operator fun unaryMinus() = IntOffset(-x, -y)
    fun copy(x: Int = this.x, y: Int = this.y) = IntOffset(x, y)
    override fun toString() = "($x, $y)"
    companion object { val Zero = IntOffset(0L) }
}
fun IntOffset(x: Int, y: Int) = IntOffset((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
fun IntOffset.toOffset() = Offset(x.toFloat(), y.toFloat())

@JvmInline value class IntSize(val packedValue: Long) {
    val width: Int get() = (packedValue shr 32).toInt()
    val height: Int get() = packedValue.toInt()
    operator fun component1() = width
    operator fun component2() = height
    override fun toString() = "$width x $height"
    companion object { val Zero = IntSize(0L) }
}
fun IntSize(width: Int, height: Int) = IntSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
fun IntSize.toSize() = Size(width.toFloat(), height.toFloat())
val IntSize.center get() = IntOffset(width / 2, height / 2)

@Immutable data class IntRect(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    val width get() = right - left
    val height get() = bottom - top
    companion object { val Zero = IntRect(0, 0, 0, 0) }
}

/**
 * No arguments are checked here, whereas Compose's Constraints throw when a minimum is negative or
 * exceeds its maximum.
 */
@Immutable data class Constraints(val minWidth: Int = 0, val maxWidth: Int = Infinity, val minHeight: Int = 0, val maxHeight: Int = Infinity) {
    val hasBoundedWidth get() = maxWidth != Infinity
    val hasBoundedHeight get() = maxHeight != Infinity
    val hasFixedWidth get() = minWidth == maxWidth
    val hasFixedHeight get() = minHeight == maxHeight
    val isZero get() = maxWidth == 0 || maxHeight == 0
    companion object {
        const val Infinity = Int.MAX_VALUE
        fun fixed(width: Int, height: Int) = Constraints(width, width, height, height)
        fun fixedWidth(width: Int) = Constraints(width, width)
        fun fixedHeight(height: Int) = Constraints(minHeight = height, maxHeight = height)
        @JvmStatic fun getMaxWidth_impl(c: Constraints) = c.maxWidth
        @JvmStatic fun getMaxHeight_impl(c: Constraints) = c.maxHeight
        @JvmStatic fun getHasBoundedWidth_impl(c: Constraints) = c.hasBoundedWidth
        @JvmStatic fun getHasBoundedHeight_impl(c: Constraints) = c.hasBoundedHeight
    }
}
fun Constraints.constrainWidth(width: Int) = width.coerceIn(minWidth, maxWidth)
fun Constraints.constrainHeight(height: Int) = height.coerceIn(minHeight, maxHeight)
fun Constraints.offset(horizontal: Int = 0, vertical: Int = 0) = Constraints(
    (minWidth + horizontal).coerceAtLeast(0), if (hasBoundedWidth) (maxWidth + horizontal).coerceAtLeast(0) else maxWidth,
    (minHeight + vertical).coerceAtLeast(0), if (hasBoundedHeight) (maxHeight + vertical).coerceAtLeast(0) else maxHeight)

@Immutable data class Velocity(val x: Float, val y: Float) {
    constructor(packed: Long) : this(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    operator fun plus(other: Velocity) = Velocity(x + other.x, y + other.y)
    operator fun minus(other: Velocity) = Velocity(x - other.x, y - other.y)
    companion object { val Zero = Velocity(0f, 0f) }
}

/** The compiled form's unit helpers (R8 put them under other classes' names; the code reaches them there): sp as packed longs, DpSize packed. */
object TextUnitKt {
    @JvmStatic fun getSp(value: Int) = value.sp.packedValue
    @JvmStatic fun getSp(value: Float) = value.sp.packedValue
    @JvmStatic fun getSp(value: Double) = value.sp.packedValue
    @JvmStatic fun pack(value: Float, type: Long) = TextUnit.pack(type, value).packedValue
    @JvmStatic fun isUnspecified__R2X_6o(packed: Long) = packed == 0L
}
object DpKt {
    @JvmStatic fun DpSize_YgX7TsA(width: Float, height: Float) = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}
