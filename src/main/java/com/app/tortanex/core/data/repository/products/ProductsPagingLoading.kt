/*
 * Serves a fixed list of product ids as pages keyed by the start offset of each slice. Each load
 * fetches one slice through ProductRepository, writes the results into the memory cache and
 * returns the end offset as the next key, or null at the end of the list. Paging runs forward only
 * (prevKey is always null), and a refresh always restarts at offset 0.
 */
package com.app.tortanex.core.data.repository.products

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.logw
import com.app.tortanex.core.model.Product

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import kotlin.math.min
import kotlin.text.toHexString

class ProductsPagingLoading(
    private val productRepository: ProductRepository,
    private val workerDispatcher: CoroutineDispatcher,
    private val cache: MemoryProductsCache,
    private val productIds: List<String>
) : PagingSource<Int, Product>() {
    /**
     * The instance hash in the tag tells apart the logs of successive sources created after an
     * invalidation.
     */
    private val TAG = "ProductsPaging [@${hashCode().toHexString()}]"
    /**
     * Counts completed loads. The paging key, not this counter, sets the slice offset in load.
     */
    private var page: Int = 0

    /**
     * Always 0, whatever the anchor position, so a refresh reloads from the first id and resets
     * the counter.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        logd(TAG, "getRefreshKey. Current page = $page")

        page = 0

        return 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        logd(
            TAG,
            "load page #$page with key=${params.key}, loadSize=${params.loadSize}, placeholdersEnabled=${params.placeholdersEnabled}"
        )

        return withContext(workerDispatcher) {
            // With key 40 and loadSize 20, this slices ids [40..60), capped at the list size.
            val from = params.key ?: 0
            val to = min(productIds.size, params.loadSize + from)
            // This local shadows the property, so the full list has to be reached through the
            // qualified this.
            val productIds = this@ProductsPagingLoading.productIds.subList(from, to)
            try {
                val products = productRepository.getProducts(productIds)

                // Written here because the list overload of getProducts in
                // NetworkProductRepository does not touch the cache.
                cache.updateProducts(products)

                // With 45 ids, a slice ending at 45 gives a null key and ends paging. A slice
                // ending at 40 makes 40 the next key.
                val nextKey = if (to >= this@ProductsPagingLoading.productIds.size) {
                    null
                } else {
                    to
                }

                logd(TAG,
                    """loaded page $page: [${products.joinToString { it.identityTitle }}] from [$from..$to)
                        |nextKey = $nextKey 
                    """.trimMargin()
                )
                // Advances only after a successful load; a failed page is requested again with
                // the same key.
                page++

                LoadResult.Page(
                    data = products,
                    prevKey = null,
                    nextKey = nextKey
                )
            } catch (e: Exception) {
                // Any Exception is returned as LoadResult.Error, which Paging shows as a load
                // error state.
                logw(TAG, "Error loading page $page", e)

                LoadResult.Error(e)
            }
        }
    }
}
