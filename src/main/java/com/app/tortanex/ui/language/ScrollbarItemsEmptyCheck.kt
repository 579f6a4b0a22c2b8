/*
 * Reports whether a lazy list measurement left no item visible.
 */
package com.app.tortanex.ui.language

import androidx.compose.foundation.lazy.LazyListMeasureResult

private fun LazyListMeasureResult.hasNoVisibleItems(): Boolean {
    return visibleItemsInfo.isEmpty()
}
