// Stand-in for androidx.compose.foundation.lazy.grid: lazy grids compose a window of their items like lazy lists.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.Intervals
import androidx.compose.foundation.lazy.LazyItem
import androidx.compose.foundation.lazy.composeItems
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.mod
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

interface GridCells {
    class Fixed(val count: Int) : GridCells
    class Adaptive(val minSize: Dp) : GridCells
    /** The compiled form passes the minimum size as its float. */
    companion object { fun Adaptive(minSize: Float) = Adaptive(Dp(minSize)) }
}
@JvmInline value class GridItemSpan internal constructor(val packedValue: Long) { val currentLineSpan get() = packedValue.toInt() }
fun GridItemSpan(currentLineSpan: Int) = GridItemSpan(currentLineSpan.toLong())
interface LazyGridItemSpanScope { val maxLineSpan: Int; val maxCurrentLineSpan: Int }
/**
 * animateItem returns the modifier unchanged here, whereas the library adds animations for items
 * appearing, moving and disappearing.
 */
interface LazyGridItemScope { fun Modifier.animateItem(fadeInSpec: Any? = null, placementSpec: Any? = null, fadeOutSpec: Any? = null): Modifier = this }
class LazyGridItemScopeImpl : LazyGridItemScope
interface LazyGridScope {
    fun item(key: Any? = null, span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null, contentType: Any? = null, content: @Composable LazyGridItemScope.() -> Unit)
    fun items(count: Int, key: ((index: Int) -> Any)? = null, span: (LazyGridItemSpanScope.(index: Int) -> GridItemSpan)? = null,
        contentType: (index: Int) -> Any? = { null }, itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit)
}
class LazyGridIntervalContent : Intervals(), LazyGridScope {
    override fun item(key: Any?, span: (LazyGridItemSpanScope.() -> GridItemSpan)?, contentType: Any?, content: @Composable LazyGridItemScope.() -> Unit) =
        add(1) { LazyItem(key, contentType, span, { s: LazyGridItemScope, _: Int -> s.content() }, 0) }
    override fun items(count: Int, key: ((index: Int) -> Any)?, span: (LazyGridItemSpanScope.(index: Int) -> GridItemSpan)?, contentType: (index: Int) -> Any?,
        itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit) = add(count) { LazyItem(key?.invoke(it), contentType(it), span, itemContent, it) }
    companion object {
        @JvmStatic fun `items$default`(content: LazyGridIntervalContent, count: Int, key: Function1<*, *>?, itemContent: Any?) =
            @Suppress("UNCHECKED_CAST") content.add(count) { LazyItem((key as ((Int) -> Any)?)?.invoke(it), null, null, itemContent, it) }
    }
}
inline fun <T> LazyGridScope.items(items: List<T>, noinline key: ((item: T) -> Any)? = null, noinline span: (LazyGridItemSpanScope.(item: T) -> GridItemSpan)? = null,
    noinline contentType: (item: T) -> Any? = { null }, crossinline itemContent: @Composable LazyGridItemScope.(item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, if (span != null) { i: Int -> span(items[i]) } else null, { contentType(items[it]) }) { itemContent(items[it]) }
inline fun <T> LazyGridScope.itemsIndexed(items: List<T>, noinline key: ((index: Int, item: T) -> Any)? = null,
    noinline span: (LazyGridItemSpanScope.(index: Int, item: T) -> GridItemSpan)? = null, crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: @Composable LazyGridItemScope.(index: Int, item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(i, items[i]) } else null, if (span != null) { i: Int -> span(i, items[i]) } else null, { contentType(it, items[it]) }) { itemContent(it, items[it]) }

class LazyGridState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    private val first = mutableIntStateOf(firstVisibleItemIndex)
    val firstVisibleItemIndex get() = first.intValue
    /**
     * This offset keeps its constructor value and isScrollInProgress below is always false, while
     * in the library both follow actual scrolling.
     */
    val firstVisibleItemScrollOffset = firstVisibleItemScrollOffset
    var totalItemsCount = 0; internal set
    val isScrollInProgress get() = false
    /**
     * scrollToItem ignores scrollOffset and only clamps the index at zero, so
     * firstVisibleItemScrollOffset never changes.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) { first.intValue = index.coerceAtLeast(0) }
}
/**
 * The initial scroll offset is dropped here. Plain remember also loses the state when the saved
 * instance is restored, unlike the library's saveable state.
 */
@Composable fun rememberLazyGridState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0) = remember { LazyGridState(initialFirstVisibleItemIndex) }
/** A measured grid item as the code reads it: its offset. */
class LazyGridMeasuredItem(val index: Int, val offset: IntOffset)

private fun lazyGrid(name: String, modifier: Modifier, state: LazyGridState, content: LazyGridScope.() -> Unit) =
    emitNode(name, modifier.mod("lazyGrid", state)) { composeItems(LazyGridIntervalContent().apply(content), state.firstVisibleItemIndex, { LazyGridItemScopeImpl() }) { state.totalItemsCount = it } }
/**
 * Columns, padding, reverse layout, arrangements, fling behavior and userScrollEnabled never reach
 * the emitted node, so there is no grid layout here.
 */
@Composable fun LazyVerticalGrid(columns: GridCells, modifier: Modifier = Modifier, state: LazyGridState = rememberLazyGridState(), contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false, verticalArrangement: Arrangement.Vertical = Arrangement.Top, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: Any? = null, userScrollEnabled: Boolean = true, content: LazyGridScope.() -> Unit) = lazyGrid("LazyVerticalGrid", modifier, state, content)
@Composable fun LazyHorizontalGrid(rows: GridCells, modifier: Modifier = Modifier, state: LazyGridState = rememberLazyGridState(), contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    flingBehavior: Any? = null, userScrollEnabled: Boolean = true, content: LazyGridScope.() -> Unit) = lazyGrid("LazyHorizontalGrid", modifier, state, content)

/** The compiled form of LazyVerticalGrid, under the grid DSL file's name. */
object LazyGridDslKt {
    @JvmStatic fun LazyVerticalGrid(columns: GridCells, modifier: Modifier?, state: LazyGridState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        @Suppress("UNCHECKED_CAST") LazyVerticalGrid(columns, modifier ?: Modifier, state ?: rememberLazyGridState(), content = content as LazyGridScope.() -> Unit)
}
