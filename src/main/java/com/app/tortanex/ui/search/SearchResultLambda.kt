/*
 * Wraps a ResultList call as a two-argument function, so the captured paging items, result
 * callback, content lambda and header and footer flags can be replayed each time the function is
 * invoked.
 */
package com.app.tortanex.ui.search

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.paging.compose.LazyPagingItems
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.discover.PagingStateLambda0

// Restarts ResultList with the captured arguments
class SearchResultLambda(private val items: LazyPagingItems<*>, private val awaitResult: (Any?) -> Unit, private val content: PagingStateLambda0, private val showHeader: Boolean, private val showFooter: Boolean, private val changed: Int) : Function2<Any, Any, Any> {
    /**
     * Both invocation arguments are ignored and the result is always Unit.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        ResultList(items as LazyPagingItems<Product>, awaitResult, content, showHeader, showFooter)
        return Unit
    }
}
