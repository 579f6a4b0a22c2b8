/*
 * Contract for search history, tags and paged product results: saveSearchTerm suspends, the rest
 * return flows, and paging is keyed by a query string or a tag id.
 */
package com.app.tortanex.core.data.repository

import androidx.paging.PagingData
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.SearchItem
import kotlinx.coroutines.flow.Flow

interface SearchHistoryRepository {
    fun getSearchHistory(): Flow<List<SearchItem>>
    fun getSearchTags(): Flow<List<SearchItem>>

    suspend fun saveSearchTerm(item: SearchItem)

    fun searchQueryPaging(query: String): Flow<PagingData<Product>>
    fun searchTagPaging(tagId: Int): Flow<PagingData<Product>>
}
