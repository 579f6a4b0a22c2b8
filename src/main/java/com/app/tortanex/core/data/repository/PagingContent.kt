/*
 * Loads products page by page for Paging 3, asking the retriever for loadSize items starting after
 * those this instance has already downloaded. Keys are page indices that start at 0 and only move
 * forward, and prevKey is always null. A next page is offered while the downloaded count is below
 * the server's filter count and the last page was non-empty. Each non-empty page is also pushed to
 * the cache, and any exception becomes LoadResult.Error.
 */
package com.app.tortanex.core.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.model.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PagingContent(
	private val computationDispatcher: CoroutineDispatcher,
	private val cache: Cache,
	private val dataRetriever: DataRetriever
) : PagingSource<Int, Product>() {

	/**
	 * Offset for the next request; grows by each page's size and is never reset within one
	 * instance.
	 */
	private var totalDownloadedItemsCount: Int = 0

	override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
		val anchorPosition = state.anchorPosition

		val anchorPage: LoadResult.Page<Int, Product>? = if (anchorPosition != null && state.pages.any { it.data.isNotEmpty() }) {
			// The library's own lookup: leading placeholders are dropped, then the loaded pages walked.
			state.closestPageToPosition(anchorPosition)
		} else {
			null
		}

		// If the closest page has nextKey 3, the refresh key is 2; a last page whose nextKey is
		// null gives null.
		return anchorPage?.nextKey?.minus(1).apply {
			logd("Paging", "getRefreshKey(), refreshKey = $this")
		}
	}

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
		logd("Paging", "load(params = ${params::class.simpleName}[loadSize = ${params.loadSize}, key = ${params.key}, placeholdersEnabled = ${params.placeholdersEnabled}]")

		val currentPage = params.key ?: 0

		return try {
			val pageNetworkCollection = withContext(computationDispatcher) {
				dataRetriever.invoke(params.loadSize, totalDownloadedItemsCount)
			}

			val networkProductsCount: Int = pageNetworkCollection.data?.size ?: 0
			totalDownloadedItemsCount += networkProductsCount
			val networkProductsFilterCount: Int = pageNetworkCollection.filter.count

			val nextKey: Int? = currentPage.takeIf {
				totalDownloadedItemsCount < networkProductsFilterCount
				&& !pageNetworkCollection.data.isNullOrEmpty()
			}?.plus(1)

			val pageProducts: List<Product> = pageNetworkCollection.data?.map { it.asExternalModel() }
				.orEmpty()

			if (pageProducts.isNotEmpty()) {
				cache.update(pageProducts)
			}

			// With a filter count of 60 and 75 items downloaded, the difference of -15 is clamped
			// to 0.
			val pageItemsAfter: Int = (networkProductsFilterCount - totalDownloadedItemsCount).takeIf { it >= 0 } ?: 0

			LoadResult.Page(
				data = pageProducts,
				prevKey = null,
				nextKey = nextKey,
				itemsAfter = pageItemsAfter
			).also {
				logd("Paging", "load result = $it")
			}

		} catch (e: Exception) {
			LoadResult.Error<Int, Product>(e).also {
				logd("Paging", "load result error = $it")
			}
		}
	}
}
