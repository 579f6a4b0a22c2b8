/*
 * Holds the search view's state: the query, selected tag, result state, past queries and available
 * tags.
 */
package com.app.tortanex.ui.search

import com.app.tortanex.core.model.SearchItem

data class SearchViewUiState(
    val query: String?,
    val tag: SearchItem.Tag?,
    val searchResultState: SearchResultUiState,
    val searchHistory: List<String>,
    val tags: List<SearchItem.Tag>,
) {
    companion object {
        /**
         * Starting state with no query or tag, NoQuery results and empty lists.
         */
        val Empty = SearchViewUiState(
            query = null,
            tag = null,
            searchResultState = SearchResultUiState.NoQuery,
            searchHistory = emptyList(),
            tags = emptyList(),
        )
    }
}
