package com.app.tortanex.ui.auth.ui

import androidx.compose.ui.node.UiApplier
import kotlinx.coroutines.flow.SharedFlowImpl

/**
 * The cast is unchecked, and emit may suspend depending on the shared flow's buffer.
 */
internal suspend fun <T> UiApplier.submitValue(value: T) {
  (stack as SharedFlowImpl<T>).emit(value)
}
