/*
 * Describes the search screen's state: no query, loading, results available as a flow, or failed.
 */
package com.app.tortanex.ui.search

import kotlinx.coroutines.flow.Flow

interface SearchResultUiState {
    data object NoQuery : SearchResultUiState
    data object Loading : SearchResultUiState
    /**
     * The flow is star-projected, so collectors must cast its elements themselves.
     */
    data class Available(val _searchResult: Flow<*>) : SearchResultUiState
    /**
     * The cause can be null.
     */
    data class Error(val exception: Throwable?) : SearchResultUiState
}
