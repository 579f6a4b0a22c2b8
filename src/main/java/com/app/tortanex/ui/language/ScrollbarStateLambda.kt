package com.app.tortanex.ui.language

import androidx.compose.foundation.lazy.LazyListState

// The selector picks which value of the list state this lambda reads.
internal class ScrollbarStateLambda(
    private val lazyListState: LazyListState,
    private val selector: Int,
) : () -> Any {
    /**
     * Selector 1 reads the total item count, 3 the first visible index, 4 its scroll offset; any
     * other value returns the whole layout info.
     */
    override fun invoke(): Any {
        return when (selector) {
            1 -> lazyListState.layoutInfo.totalItemsCount
            3 -> lazyListState.firstVisibleItemIndex
            4 -> lazyListState.firstVisibleItemScrollOffset
            else -> lazyListState.layoutInfo
        }
    }
}
