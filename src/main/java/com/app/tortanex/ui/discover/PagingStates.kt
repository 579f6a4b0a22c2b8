// A paging list's state for its screen (nothing found, or the failure), and the retry action's names.
package com.app.tortanex.ui.discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/** The retry of a paging list (the compiled code's names for it). */
typealias PagingStateLambda = () -> Unit
typealias PagingStateLambda0 = () -> Unit
typealias `PagingStateKt$$ExternalSyntheticLambda0` = () -> Unit

/**
 * remember, keyed on items, rebuilds the derived state only for a new LazyPagingItems;
 * derivedStateOf then recomputes as the load state or item count change.
 */
@Composable
fun rememberPagingState(items: LazyPagingItems<*>): State<PagingState> = remember(items) {
    derivedStateOf {
        val refresh = items.loadState.refresh
        // Empty holds only after a refresh ends without error and with zero items, never while
        // loading; the error is the refresh failure's throwable, else null.
        PagingState(refresh is LoadState.NotLoading && items.itemCount == 0, (refresh as? LoadState.Error)?.error)
    }
}
