/*
 * Logs the list's first visible item index once it has stayed unchanged for two seconds; an
 * instance runs as a suspend lambda, and collecting never ends until its coroutine is cancelled.
 */
package com.app.tortanex.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.app.tortanex.common.util.logd
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class HomeRouteListScrollEffect(
  val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    run()
  }
  // Reacts to list scroll changes once they have settled for two seconds.
  suspend fun run() {
    // Repeated indexes are dropped before the debounce, so only a real index change restarts the
    // two-second wait.
    snapshotFlow { listState.firstVisibleItemIndex }
        .distinctUntilChanged()
        .debounce(2.seconds)
        .collect { logd("HomeScreen", "list settled at item $it") }
  }
}
