// Stand-in for androidx.compose.foundation.lazy: lazy lists compose a window of their items (from the first visible one) as child nodes, the rest count as "more".
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.StandInComposition
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.mod
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.dp

/** One item of a lazy layout as its scope declared it: its key and a body that takes the item scope and the index. */
class LazyItem(val key: Any?, val contentType: Any?, val span: Any?, val content: Any?, val index: Int)
open class Intervals {
    internal val intervals = ArrayList<Triple<Int, (Int) -> Any?, (Int) -> LazyItem>>()
    val itemCount get() = intervals.sumOf { it.first }
    fun add(count: Int, make: (Int) -> LazyItem) { intervals.add(Triple(count, { i: Int -> i }, make)) }
    fun item(index: Int): LazyItem { var i = index; for ((n, _, make) in intervals) { if (i < n) return make(i); i -= n }; error("index $index") }
}

/** Composes items [first] to first + window of [intervals] in their scope, each in a group keyed by its key; reports the count to [onCount]. */
internal fun composeItems(intervals: Intervals, first: Int, scope: (LazyItem) -> Any, onCount: (Int) -> Unit) {
    val total = intervals.itemCount; onCount(total)
    val end = minOf(total, first + StandInComposition.lazyWindow); val c = currentComposer
    for (i in first.coerceIn(0, total) until end) {
        val item = intervals.item(i)
        c.startGroup(item.key ?: i)
        try { invokeComposable(item.content, scope(item), item.index) } finally { c.endGroup() }
    }
    if (end < total) emitNode("More", Modifier, "count" to total - end)
}

interface LazyItemScope {
    /**
     * Returns the modifier unchanged, so items get no fade or placement animation, unlike Compose.
     */
    fun Modifier.animateItem(fadeInSpec: Any? = null, placementSpec: Any? = null, fadeOutSpec: Any? = null): Modifier = this
}
class LazyItemScopeImpl : LazyItemScope { companion object { @JvmStatic fun `animateItem$default`(scope: LazyItemScopeImpl, modifier: Modifier?): Modifier = modifier ?: Modifier } }

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((index: Int) -> Any)? = null, contentType: (index: Int) -> Any? = { null }, itemContent: @Composable LazyItemScope.(index: Int) -> Unit)
}
class LazyListIntervalContent : Intervals(), LazyListScope {
    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) = add(1) { LazyItem(key, contentType, null, { s: LazyItemScope, _: Int -> s.content() }, 0) }
    override fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: @Composable LazyItemScope.(index: Int) -> Unit) =
        add(count) { LazyItem(key?.invoke(it), contentType(it), null, itemContent, it) }
    companion object {
        /** The compiled form: the item body a composable lambda of the scope and the index. */
        @JvmStatic fun `items$default`(content: LazyListIntervalContent, count: Int, key: Function1<*, *>?, itemContent: Any?, mask: Int) =
            @Suppress("UNCHECKED_CAST") content.add(count) { LazyItem((key as ((Int) -> Any)?)?.invoke(it), null, null, itemContent, it) }
    }
}
inline fun <T> LazyListScope.items(items: List<T>, noinline key: ((item: T) -> Any)? = null, noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, { contentType(items[it]) }) { itemContent(items[it]) }
inline fun <T> LazyListScope.items(items: Array<T>, noinline key: ((item: T) -> Any)? = null, noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit) = items(items.toList(), key, contentType, itemContent)
inline fun <T> LazyListScope.itemsIndexed(items: List<T>, noinline key: ((index: Int, item: T) -> Any)? = null, crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(i, items[i]) } else null, { contentType(it, items[it]) }) { itemContent(it, items[it]) }

interface LazyListItemInfo { val index: Int; val key: Any; val offset: Int; val size: Int; val contentType: Any? get() = null }
interface LazyListLayoutInfo {
    val visibleItemsInfo: List<LazyListItemInfo>; val viewportStartOffset: Int; val viewportEndOffset: Int; val totalItemsCount: Int
    val viewportSize: androidx.compose.ui.unit.IntSize get() = androidx.compose.ui.unit.IntSize.Zero
}
/** The layout of a list as the stand-in knows it: the composed window counts as visible, every item as one pixel. */
class LazyListMeasureResult(first: Int, override val totalItemsCount: Int) : LazyListLayoutInfo {
    override val visibleItemsInfo: List<LazyListItemInfo> = (first until minOf(totalItemsCount, first + StandInComposition.lazyWindow)).map { i ->
        object : LazyListItemInfo { override val index = i; override val key: Any = i; override val offset = i - first; override val size = 1 } }
    override val viewportStartOffset get() = 0
    override val viewportEndOffset get() = visibleItemsInfo.size
}

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) : ScrollableState {
    private val first = mutableIntStateOf(firstVisibleItemIndex)
    private val total = mutableIntStateOf(0)
    val firstVisibleItemIndex get() = first.intValue
    var firstVisibleItemScrollOffset = firstVisibleItemScrollOffset; private set
    val layoutInfo: LazyListLayoutInfo get() = LazyListMeasureResult(firstVisibleItemIndex, total.intValue)
    /**
     * Always false, as nothing scrolls over time here.
     */
    override val isScrollInProgress get() = false
    override val canScrollForward get() = firstVisibleItemIndex + StandInComposition.lazyWindow < total.intValue
    override val canScrollBackward get() = firstVisibleItemIndex > 0
    internal fun count(n: Int) { if (total.intValue != n) total.intValue = n }
    /**
     * Moves by whole items, one per unit of delta with the fraction cut off, and clamps to the
     * last item, while Compose scrolls by pixels; with first 3, delta 2.7 and 10 items it goes to
     * 5 and returns 2.
     */
    override fun dispatchRawDelta(delta: Float): Float { val old = firstVisibleItemIndex; first.intValue = (old + delta.toInt()).coerceIn(0, maxOf(0, total.intValue - 1)); return (firstVisibleItemIndex - old).toFloat() }
    /**
     * Clamps only at zero, so an index past the end is kept and composeItems then composes nothing
     * from it; Compose settles on the last items instead.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) { first.intValue = index.coerceAtLeast(0); firstVisibleItemScrollOffset = scrollOffset }
    companion object { val Saver = androidx.compose.runtime.saveable.Saver<LazyListState, List<Int>>({ listOf(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset) }, { LazyListState(it[0], it[1]) }) }
}
/**
 * Remembered with no saver, while Compose passes LazyListState.Saver, so Saver is not applied by
 * this function.
 */
@Composable fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0) =
    rememberSaveable { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/**
 * Only modifier, state and content reach the node; padding, reverse layout, arrangement,
 * alignment, fling behaviour and userScrollEnabled are ignored, as in LazyRow.
 */
@Composable fun LazyColumn(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(), contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false, verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start, flingBehavior: Any? = null, userScrollEnabled: Boolean = true, content: LazyListScope.() -> Unit) =
    lazyList("LazyColumn", modifier, state, content)
@Composable fun LazyRow(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(), contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false, horizontalArrangement: Arrangement.Horizontal = if (!reverseLayout) Arrangement.Start else Arrangement.End,
    verticalAlignment: Alignment.Vertical = Alignment.Top, flingBehavior: Any? = null, userScrollEnabled: Boolean = true, content: LazyListScope.() -> Unit) =
    lazyList("LazyRow", modifier, state, content)
private fun lazyList(name: String, modifier: Modifier, state: LazyListState, content: LazyListScope.() -> Unit) =
    emitNode(name, modifier.mod("lazyList", state)) { composeItems(LazyListIntervalContent().apply(content), state.firstVisibleItemIndex, { LazyItemScopeImpl() }, state::count) }

/** The compiled form of LazyColumn and LazyRow, under the lazy DSL file's name. */
object LazyDslKt {
    /**
     * Passes on only modifier, state and content; every other argument and the default mask are
     * dropped.
     */
    @JvmStatic fun LazyColumn(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        @Suppress("UNCHECKED_CAST") LazyColumn(modifier ?: Modifier, state ?: rememberLazyListState(), content = content as LazyListScope.() -> Unit)
    @JvmStatic fun LazyRow(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean, horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        @Suppress("UNCHECKED_CAST") LazyRow(modifier ?: Modifier, state ?: rememberLazyListState(), content = content as LazyListScope.() -> Unit)
}
