/*
 * Saves a changed search query to history in a coroutine, skipping blank or whitespace-only text.
 */
package com.app.tortanex.ui.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SearchViewModel.onSearchQueryChanged(query: String) {
    if (query.isNotBlank()) {
        viewModelScope.launch { saveSearchQuery(query) }
    }
}
