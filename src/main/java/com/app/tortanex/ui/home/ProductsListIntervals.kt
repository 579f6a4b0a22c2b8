/*
 * Registers the paged products on a lazy container. Each call reads the current item count, builds
 * a key lambda and a per-item content lambda, and registers that many items on the scope it
 * receives. The same [kind] picks both the scope type and the matching ProductsListItemContent
 * branch. Kinds 0 and 1 therefore need a LazyListIntervalContent scope, and every other kind needs
 * a LazyGridIntervalContent, or the cast fails. Only the grid branch adds anything beyond the
 * products.
 */
package com.app.tortanex.ui.home

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.app.tortanex.ui.account.FavoritesItemKeyLambda

/**
 * Adds the paged products to a lazy list ([kind] 0 and 1) or to a lazy grid (any other value).
 */
class ProductsListIntervals(
    @JvmField val items: LazyPagingItems<*>,
    @JvmField val onProductClick: Function1<*, *>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val content = scope as LazyListIntervalContent
                // The count is read when this lambda runs, so pages loaded later are registered
                // only when the lambda runs again.
                val itemCount = items.itemCount
                val itemKey = FavoritesItemKeyLambda(items, 4)
                // The content branch number matches this one (0 here, 1 and 2 below), which
                // selects the list-row or grid-cell layout inside ProductsListItemContent.
                val itemContent = ProductsListItemContent(items, onProductClick, 0)
                // The content is wrapped in a tracked composable lambda under a fixed key, and
                // each branch uses its own key.
                LazyListIntervalContent.`items$default`(
                    content, itemCount, itemKey,
                    ComposableLambdaImpl(1467335621, itemContent, true), 2
                )
                return Unit
            }
            1 -> {
                val content = scope as LazyListIntervalContent
                val itemCount = items.itemCount
                // Each branch passes its own variant number to the key lambda, so the three
                // containers do not share one key variant.
                val itemKey = FavoritesItemKeyLambda(items, 2)
                val itemContent = ProductsListItemContent(items, onProductClick, 1)
                LazyListIntervalContent.`items$default`(
                    content, itemCount, itemKey,
                    ComposableLambdaImpl(-104220487, itemContent, true), 2
                )
                return Unit
            }
            else -> {
                val content = scope as LazyGridIntervalContent
                val itemCount = items.itemCount
                val itemKey = FavoritesItemKeyLambda(items, 5)
                val itemContent = ProductsListItemContent(items, onProductClick, 2)
                LazyGridIntervalContent.`items$default`(
                    content, itemCount, itemKey,
                    ComposableLambdaImpl(2050661619, itemContent, true)
                )
                // Show a progress row while the next page is loading.
                if (items.loadState.append == LoadState.Loading) {
                    // Only the append state is checked, so a refresh in progress adds no progress
                    // row, and list kinds never get one.
                    content.circularProgressRow()
                }
                return Unit
            }
        }
    }
}
