/*
 * Implements the search history repository without any storage: history is a flow that completes
 * without emitting, tags are one fixed list emitted once, and saving a term or paging a search
 * throws UnsupportedOperationException, so callers must not reach those methods.
 */
package com.app.tortanex.core.data.repository

import androidx.paging.PagingData
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.SearchItem
import com.app.tortanex.core.model.SearchItem.Tag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Placeholder [SearchHistoryRepository] with no search history and a fixed list of tags.
 */
class MockSearchHistoryProvider : SearchHistoryRepository {
    /**
     * Collectors receive no value at all, not an empty list, so anything waiting for a first
     * emission never gets one.
     */
    override fun getSearchHistory(): Flow<List<SearchItem>> = emptyFlow()

    override suspend fun saveSearchTerm(searchTerm: SearchItem) {
        throw UnsupportedOperationException("not implemented")
    }

    /**
     * Returns hardcoded tags.
     */
    override fun getSearchTags(): Flow<List<Tag>> {
        return flowOf(
            listOf(
                Tag(123, "Gratitude"),
                Tag(132, "Lockdown"),
                Tag(231, "Being Human"),
                Tag(213, "Understanding"),
                Tag(312, "One to One")
            )
        )
    }

    override fun searchQueryPaging(query: String): Flow<PagingData<Product>> {
        throw UnsupportedOperationException("not implemented")
    }

    override fun searchTagPaging(id: Int): Flow<PagingData<Product>> {
        throw UnsupportedOperationException("not implemented")
    }
}
