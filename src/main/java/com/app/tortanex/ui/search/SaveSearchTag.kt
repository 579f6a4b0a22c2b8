/*
 * Saves each selected tag to history in a coroutine; unlike queries, no blank check applies.
 */
package com.app.tortanex.ui.search

import androidx.lifecycle.viewModelScope
import com.app.tortanex.core.model.SearchItem
import kotlinx.coroutines.launch

fun SearchViewModel.onSearchTagChanged(tag: SearchItem.Tag) {
    viewModelScope.launch { searchRepository.saveSearchTerm(tag) }
}
