package com.app.tortanex.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.app.tortanex.core.data.repository.SearchHistoryRepository
import com.app.tortanex.core.model.SearchItem
import com.app.tortanex.common.util.stateInViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart

/**
 * Holds the typed query and the selected tag as independent inputs; each drives its own result
 * stream, and both streams feed one results slot.
 */
class SearchViewModel(
    val searchRepository: SearchHistoryRepository,
) : ViewModel() {
    /**
     * Typed text; null and blank both count as no query.
     */
    val query = MutableStateFlow<String?>(null)
    val tag = MutableStateFlow<SearchItem.Tag?>(null)
    /**
     * flatMapLatest cancels the previous paging flow when the query changes, so a stale search
     * never emits after a newer one. Null and blank queries both map to NoQuery.
     */
    private val queryResults: Flow<SearchResultUiState> =
        query.distinctUntilChanged { old, new -> old == new }
            .flatMapLatest { query ->
                if (query.isNullOrBlank()) {
                    flowOf(SearchResultUiState.NoQuery)
                } else {
                    // Paged results for the typed query, led by a loading state
                    searchRepository.searchQueryPaging(query)
                        .cachedIn(viewModelScope)
                        .map { SearchResultUiState.Available(flowOf(it)) }
                        .onStart<SearchResultUiState> { emit(SearchResultUiState.Loading) }
                        .catch { emit(SearchResultUiState.Error(it)) }
                }
            }
    /**
     * Searches by the tag's name through the same repository call as typed queries; a null tag
     * yields NoQuery unless a query is active, whose results then stay.
     */
    private val tagSearchResults: Flow<SearchResultUiState> =
        tag.distinctUntilChanged { old, new -> old == new }
            .flatMapLatest { tag ->
                if (tag == null) {
                    flowOf(SearchResultUiState.NoQuery).filter { query.value.isNullOrBlank() }
                } else {
                    // Paged results for the selected tag, led by a loading state
                    searchRepository.searchQueryPaging(tag.name)
                        .cachedIn(viewModelScope)
                        .map { SearchResultUiState.Available(flowOf(it)) }
                        .onStart<SearchResultUiState> { emit(SearchResultUiState.Loading) }
                        .catch { emit(SearchResultUiState.Error(it)) }
                }
            }
    /**
     * Whichever stream emitted last wins; clearing the tag while a query is active emits nothing,
     * so the query's results stay.
     */
    private val searchResults =
        merge(queryResults, tagSearchResults)

    /**
     * UI state exposed to the UI
     */
    val uiState: StateFlow<SearchViewUiState> = stateInViewModel(
        combine(
            query,
            tag,
            searchResults,
            stateInViewModel(searchRepository.getSearchHistory().map { it.filterIsInstance<SearchItem.Query>().map(SearchItem.Query::query) }, emptyList()),
            stateInViewModel(searchRepository.getSearchTags().map { it.filterIsInstance<SearchItem.Tag>() }, emptyList()),
            ::SearchViewUiState,
        ),
        SearchViewUiState.Empty,
    )
}
