/*
 * Ties a pull-to-refresh indicator to a Paging list. All PullToRefreshState behavior is delegated
 * to the wrapped state. isRefreshing is true only while the list's refresh load state is Loading,
 * and it is updated by a flow collected in the given scope.
 */
package com.app.tortanex.ui.common

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PagingPullToRefreshState(
    val lazyPagingItems: LazyPagingItems<*>,
    pullToRefreshState: PullToRefreshState,
    scope: CoroutineScope
) : PullToRefreshState by pullToRefreshState {

    init {
        snapshotFlow { lazyPagingItems.loadState.refresh }
            .onEach {
                isRefreshing = it is LoadState.Loading
            }
            .launchIn(scope)
    }

    /**
     * With neverEqualPolicy, every write notifies readers, even when the same value is written
     * again.
     */
    var isRefreshing by mutableStateOf(false, neverEqualPolicy())
}
