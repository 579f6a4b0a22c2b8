/*
 * Serves saved search history, search tags and paged product search results by combining a local
 * history source, a network client and a shared in-memory product cache. Query paging and tag
 * paging both build a fresh PagingContent on each refresh. Each one gets a retriever that calls
 * the network with the selected locale, plus the cache adapter that pushes every non-empty page of
 * products into MemoryProductsCache. The locale is read once, blocking, the first time a page is
 * fetched, and this instance reuses it afterwards.
 */
package com.app.tortanex.core.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import com.app.tortanex.core.datastore.SearchHistoryDataSource
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.SearchItem
import com.app.tortanex.core.network.model.Subcategory
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking

class OnlineSearchHistoryRepository(
    private val dataSource: SearchHistoryDataSource,
    private val networkDataSource: RetrofitNetworkClient,
    private val productsCache: MemoryProductsCache,
    private val mockSearchHistoryProvider: MockSearchHistoryProvider,
    val coroutineDispatcher: CoroutineDispatcher,
    private val languageRepository: CompositeLanguageRepository
) : SearchHistoryRepository {

	// Resolved once, blocking, on first use
	internal val selectedLanguage by lazy {
		runBlocking { languageRepository.getSelectedLocaleOrDefault().first() }
	}

	/**
	 * Adapter shared by every PagingContent, so pages from both query and tag searches land in the
	 * same products cache.
	 */
	val cache = object : Cache {
		override fun update(products: List<Product>) {
			productsCache.updateProducts(products)
		}
	}

	override fun getSearchHistory(): Flow<List<SearchItem>> =
		dataSource.searchQueries.flowOn(coroutineDispatcher)

	override fun getSearchTags(): Flow<List<SearchItem>> =
		mockSearchHistoryProvider.getSearchTags().flowOn(coroutineDispatcher)

	/**
	 * Ordering and deduplication of saved terms are left to the data source's stackSearchItem.
	 */
	override suspend fun saveSearchTerm(item: SearchItem) {
		dataSource.stackSearchItem(item)
	}

	override fun searchQueryPaging(query: String): Flow<PagingData<Product>> {
		val source = object : DataRetriever {
			// loadSize and offset come straight from PagingContent, which passes its running
			// downloaded count as the offset.
			override suspend fun invoke(loadSize: Int, offset: Int): Subcategory =
				networkDataSource.searchByQuery(selectedLanguage.locale, query, loadSize, offset)
		}
		// The factory builds a new PagingContent on every call, so a refresh starts its
		// download count from zero.
		return Pager(PagingConfig(pageSize = 25)) {
			PagingContent(
				computationDispatcher = coroutineDispatcher,
				cache = cache,
				dataRetriever = source
			)
		}.flow
	}

	override fun searchTagPaging(tagId: Int): Flow<PagingData<Product>> =
		Pager(PagingConfig(pageSize = 25)) {
			SearchTagRetriever(
				tagRequestId = tagId,
				context = this
			)
		}.flow

	/**
	 * Pages the products of one tag like query paging does, sharing the products cache.
	 */
	internal fun SearchTagRetriever(tagRequestId: Int, context: OnlineSearchHistoryRepository) = PagingContent(
		computationDispatcher = context.coroutineDispatcher,
		cache = context.cache,
		dataRetriever = object : DataRetriever {
			override suspend fun invoke(loadSize: Int, offset: Int): Subcategory = context.networkDataSource
				.searchByTag(context.selectedLanguage.locale, tagRequestId, loadSize, offset)
		}
	)
}
