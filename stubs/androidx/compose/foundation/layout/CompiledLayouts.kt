// Stand-in for androidx.compose.foundation.layout in the compiled form the code calls: Dp as floats, $default variants with their masks, measure policies that name nodes.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedMeasurePolicy
import androidx.compose.ui.mod
import androidx.compose.ui.unit.Dp

private fun d(v: Float) = Dp(v)
private fun pick(mask: Int, bit: Int, v: Float, def: Float) = if (mask and (1 shl bit) != 0) def else v

object SizeKt {
    @JvmField val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmField val FillWholeMaxWidth: Modifier = Modifier.fillMaxWidth()
    @JvmStatic fun fillMaxWidth(m: Modifier, fraction: Float) = m.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxHeight(m: Modifier, fraction: Float) = m.fillMaxHeight(fraction)
    @JvmStatic fun fillMaxSize(m: Modifier, fraction: Float) = m.fillMaxSize(fraction)
    @JvmStatic fun width_3ABfNKs(m: Modifier, width: Float) = m.width(d(width))
    @JvmStatic fun size_3ABfNKs(m: Modifier, size: Float) = m.size(d(size))
    @JvmStatic fun size_VpY3zN4(m: Modifier, width: Float, height: Float) = m.size(d(width), d(height))
    @JvmStatic fun requiredHeight_3ABfNKs(m: Modifier, height: Float) = m.requiredHeight(d(height))
    @JvmStatic fun `widthIn_VpY3zN4$default`(m: Modifier, min: Float, max: Float, mask: Int) = m.widthIn(d(pick(mask, 0, min, Float.NaN)), d(pick(mask, 1, max, Float.NaN)))
    @JvmStatic fun `heightIn_VpY3zN4$default`(m: Modifier, min: Float, max: Float, mask: Int) = m.heightIn(d(pick(mask, 0, min, Float.NaN)), d(pick(mask, 1, max, Float.NaN)))
}

fun Modifier.size_3ABfNKs(size: Float) = size(d(size))

object OffsetKt {
    @JvmStatic fun padding_3ABfNKs(m: Modifier, all: Float) = m.padding(d(all))
    @JvmStatic fun padding_VpY3zN4(m: Modifier, horizontal: Float, vertical: Float) = m.padding(d(horizontal), d(vertical))
    @JvmStatic fun `padding_VpY3zN4$default`(m: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding_VpY3zN4(m, pick(mask, 0, horizontal, 0f), pick(mask, 1, vertical, 0f))
    @JvmStatic fun `padding_qDBjuR0$default`(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        m.padding(d(pick(mask, 0, start, 0f)), d(pick(mask, 1, top, 0f)), d(pick(mask, 2, end, 0f)), d(pick(mask, 3, bottom, 0f)))
    @JvmStatic fun padding(m: Modifier, paddingValues: PaddingValues) = m.padding(paddingValues)
    @JvmStatic fun `PaddingValues_a9UjIt4$default`(start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        PaddingValues(d(pick(mask, 0, start, 0f)), d(pick(mask, 1, top, 0f)), d(pick(mask, 2, end, 0f)), d(pick(mask, 3, bottom, 0f)))
    @JvmStatic fun `offset_VpY3zN4$default`(m: Modifier, x: Float, y: Float, mask: Int) = m.offset(d(pick(mask, 0, x, 0f)), d(pick(mask, 1, y, 0f)))
    @JvmStatic fun aspectRatio(m: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean) = m.aspectRatio(ratio, matchHeightConstraintsFirst)
    /** width(IntrinsicSize) with the size as its ordinal. */
    @JvmStatic fun width(m: Modifier, intrinsicSize: Int) = m.width(IntrinsicSize.entries[intrinsicSize.coerceIn(0, 1)])
}

object WindowInsetsPaddingKt { @JvmStatic fun consumeWindowInsets(m: Modifier, paddingValues: PaddingValues) = m.consumeWindowInsets(paddingValues) }

class ColumnMeasurePolicy(val verticalArrangement: Arrangement.Vertical, val horizontalAlignment: Alignment.Horizontal) : NamedMeasurePolicy("Column")
class RowMeasurePolicy(val horizontalArrangement: Arrangement.Horizontal, val verticalAlignment: Alignment.Vertical) : NamedMeasurePolicy("Row")
object ColumnKt { @JvmStatic fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int) = ColumnMeasurePolicy(verticalArrangement, horizontalAlignment) }
object RowKt { @JvmStatic fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int) = RowMeasurePolicy(horizontalArrangement, verticalAlignment) }
/**
 * Ignores alignment and propagateMinConstraints; Compose's box policy measures and places children
 * by them.
 */
object BoxKt { @JvmStatic fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = NamedMeasurePolicy("Box") }

/** The elements that the compiled form builds itself. */
fun HorizontalAlignElement(horizontal: Alignment.Horizontal): Modifier = Modifier.mod("align", horizontal)
/**
 * Drops fill and keeps only the weight, where Compose's element carries both.
 */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = Modifier.mod("weight", weight)
/**
 * Drops the direction that in Compose picks width, height or both, so every fill element records
 * alike.
 */
fun FillElement(direction: Int, fraction: Float): Modifier = Modifier.mod("fill", fraction)
