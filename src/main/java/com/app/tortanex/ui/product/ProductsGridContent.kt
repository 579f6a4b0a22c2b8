/*
 * Chooses what the product grid surface shows from the paging items and a separate paging state,
 * and wires pull-to-refresh into the grid. A pull sets the pull state's refreshing flag and
 * refreshes the items, and the indicator is drawn over every branch.
 */
package com.app.tortanex.ui.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.app.tortanex.common.util.hasUnknownHostException
import com.app.tortanex.ui.common.ErrorScreen
import com.app.tortanex.ui.common.NoDataScreen
import com.app.tortanex.ui.common.PagingPullToRefreshState
import com.app.tortanex.ui.discover.LoadingListScreen
import com.app.tortanex.ui.discover.PagingState
import com.app.tortanex.ui.main.TTAppLambda12

/** The surface content of [ProductsGridWithPullToRefresh]: loading, empty or error screen, else the product grid. */
internal class ProductsGridContent(
    val products: LazyPagingItems<*>,
    val pullState: PagingPullToRefreshState,
    val pagingState: State<PagingState>,
    val onProductSelected: Function1<*, *>,
) : Function0<Unit> {
    override fun invoke() = Box(Modifier.fillMaxSize()) {
        val state = pagingState.value
        when {
            // Checked first, and the loading screen appears only for a refresh with no items yet,
            // so refreshing a filled grid keeps the grid in view.
            products.loadState.refresh is LoadState.Loading && products.itemCount == 0 -> LoadingListScreen()
            state.hasNoData -> NoDataScreen(Modifier.fillMaxSize())
            // The error screen is told whether the failure was an unknown host, and its retry runs
            // the failed loads again.
            state.error != null -> ErrorScreen(hasUnknownHostException(state.error), products::retry, Modifier.fillMaxSize())
            // Refresh is disabled while one runs; the last row keeps 16dp clear of the bottom edge.
            else -> LazyVerticalGrid(GridCells.Adaptive(gridColumnWidth.dp),
                Modifier.pullToRefresh(pullState.isRefreshing, pullState, !pullState.isRefreshing) { pullState.isRefreshing = true; products.refresh() },
                contentPadding = PaddingValues(bottom = 16.dp)) { TTAppLambda12(5, products, onProductSelected)(this) }
        }
        // Drawn after the when inside the Box, so it sits above whichever screen is showing.
        PullToRefreshDefaults.Indicator(pullState, pullState.isRefreshing)
    }
}
