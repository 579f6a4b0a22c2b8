/*
 * Adds, for an Error state only, one list item that shows the error text in a box with 16dp
 * horizontal padding.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.ui.home.UiState

/** Adds an item that shows the error of [state] without a section title. */
internal fun LazyListScope.sectionError(
  state: UiState,
  modifier: Modifier,
) {
  // Any other state adds no item.
  if (state is UiState.Error) {
    item {
      Box(modifier = modifier.padding(horizontal = 16.dp)) {
        // Shows the exception's toString, or "null" when it has none.
        Text("${stringResource(R.string.error_placeholder)} ${state.exception}")
      }
    }
  }
}
