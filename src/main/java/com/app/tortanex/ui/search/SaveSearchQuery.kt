/*
 * Suspends while storing the query string in history as a query item.
 */
package com.app.tortanex.ui.search

import com.app.tortanex.core.model.SearchItem

internal suspend fun SearchViewModel.saveSearchQuery(query: String) =
    searchRepository.saveSearchTerm(SearchItem.Query(query))
