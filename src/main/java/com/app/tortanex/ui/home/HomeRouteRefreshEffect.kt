package com.app.tortanex.ui.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class HomeRouteRefreshEffect(
  val isRefreshing: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The coroutine scope argument is ignored; all work happens in run.
   */
  override suspend fun invoke(p1: CoroutineScope) {
    run()
  }
  // Only reads the padding and the refreshing state; nothing else happens here.
  suspend fun run() {
    horizontalRowPadding
    isRefreshing.value
  }
}
