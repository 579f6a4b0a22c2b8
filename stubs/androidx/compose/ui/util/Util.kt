// Stand-in for androidx.compose.ui.util: numeric helpers.
package androidx.compose.ui.util

fun lerp(start: Float, stop: Float, fraction: Float) = start + (stop - start) * fraction
/**
 * A NaN fraction yields start here, because Math.round gives 0, whereas Compose rounds with
 * roundToInt, which throws on NaN.
 */
fun lerp(start: Int, stop: Int, fraction: Float) = start + Math.round((stop - start) * fraction.toDouble()).toInt()
