/*
 * Checks the page keys of two paging sources: PagingContent, whose keys are page numbers turned
 * into server offsets, and ProductsPagingLoading, whose keys are offsets into a fixed id list.
 * Inline retrievers and repositories serve five products, m0 to m4, and can fail on demand, so the
 * tests also show that a failed load becomes LoadResult.Error and can be retried with the same
 * key.
 */
package com.app.tortanex.core.data.repository

import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams.Append
import androidx.paging.PagingSource.LoadParams.Refresh
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import com.app.tortanex.core.data.repository.products.ProductRepository
import com.app.tortanex.core.data.repository.products.ProductsPagingLoading
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.network.model.FilterInfo
import com.app.tortanex.core.network.model.NetworkProduct
import com.app.tortanex.core.network.model.Subcategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.runTest
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * explicitNulls off lets the JSON leave out optional fields, which decode to null.
 */
private val json = Json { explicitNulls = false }
/**
 * A minimal product whose id, media id, title and name all carry the given string.
 */
private fun networkProduct(id: String) = json.decodeFromString<NetworkProduct>(
    """{"id":1,"listen_url":{"label":""},"watch_url":{"label":""},"languages_code":"en-US","tt_category":1,"tt_ident_title":"$id",
    "tt_item_type":"audio_only","tt_media_uuid":"$id","tt_name":"$id","tt_publishing_date":"","tt_source_language":"en-US"}""")
internal fun product(id: String) = networkProduct(id).asExternalModel()
/**
 * A null key makes a Refresh, any other an Append; both ask for 2 items.
 */
private fun load(key: Int?) = if (key == null) Refresh<Int>(null, 2, false) else Append(key, 2, false)
/**
 * Reduces a page to its media ids and both keys; it throws on anything but a Page.
 */
private fun LoadResult<Int, Product>.keys() = (this as LoadResult.Page).run { listOf(data.map { it.mediaId }, prevKey, nextKey) }

@RunWith(RobolectricTestRunner::class)
class PagingKeysTest {
    @After fun stop() = stopKoin()
    @Test fun pagingContentAsksByOffsetAndStopsAtTheServerTotal() = runTest {
        val offsets = mutableListOf<Int>()
        val source = PagingContent(Dispatchers.Unconfined, Cache {}, object : DataRetriever {
            override suspend fun invoke(loadSize: Int, offset: Int): Subcategory {
                // A fourth request throws, which the load with key 3 below sets off.
                check(offsets.size < 3) { "down" }
                offsets += offset
                // Serves items from offset up to min(5, offset + loadSize) with a server total of
                // 5, so offset 4 gives only m4.
                return Subcategory(FilterInfo(LocaleCode("en-US"), "", "", 5), (offset until minOf(5, offset + loadSize)).map { networkProduct("m$it") })
            }
        })
        // Keys null, 1 and 2 ask for offsets 0, 2 and 4, the page number times the load size.
        val pages = listOf(null, 1, 2).map { source.load(load(it)) }
        // The third page reaches the total of 5, so its nextKey is null; prevKey is null on every
        // page here.
        assertEquals(listOf(listOf(listOf("m0", "m1"), null, 1), listOf(listOf("m2", "m3"), null, 2), listOf(listOf("m4"), null, null)), pages.map { it.keys() })
        assertEquals(listOf(0, 2, 4), offsets)
        // Anchors 0, 2 and 4 fall in the first, second and third pages; the refresh keys are one
        // less than those pages' next keys, and null for the last page, which has neither key.
        val refresh = listOf(0, 2, 4).map { source.getRefreshKey(PagingState(pages.map { it as LoadResult.Page }, it, PagingConfig(2), 0)) }
        assertEquals(listOf(0, 1, null), refresh)
        // The retriever's exception comes back as an Error result instead of being thrown.
        assertTrue(source.load(load(3)) is LoadResult.Error)
    }

    @Test fun productsPagingSlicesTheIdsAndRetriesAFailedPage() = runTest {
        val cache = MemoryProductsCache().apply { updateProducts((0..4).map { product("m$it") }) }
        var fail = false
        // Delegates everything to the filled cache except getProducts, which throws while fail is
        // set.
        val repo = object : ProductRepository by cache {
            override suspend fun getProducts(products: List<String>) = if (fail) error("down") else cache.getProducts(products)
        }
        val source = ProductsPagingLoading(repo, Dispatchers.Unconfined, MemoryProductsCache(), (0..4).map { "m$it" })
        // Key null starts at offset 0; nextKey is the offset after the slice, here 2.
        assertEquals(listOf(listOf("m0", "m1"), null, 2), source.load(load(null)).keys())
        fail = true
        // A failed page gives Error, and retrying key 2 below returns m2 and m3, so nothing is
        // skipped.
        assertTrue(source.load(load(2)) is LoadResult.Error)
        fail = false
        assertEquals(listOf(listOf("m2", "m3"), null, 4), source.load(load(2)).keys())
        assertEquals(listOf(listOf("m4"), null, null), source.load(load(4)).keys())
        // With no loaded pages and no anchor, the refresh key is 0, the start of the list.
        assertEquals(0, source.getRefreshKey(PagingState(emptyList(), null, PagingConfig(2), 0)))
        assertEquals(listOf(listOf("m0", "m1"), null, 2), source.load(load(0)).keys())
        // Paging's first load is larger than the later ones: the next slice starts at the key, where the first ended.
        val larger = ProductsPagingLoading(repo, Dispatchers.Unconfined, MemoryProductsCache(), (0..4).map { "m$it" })
        // A first load of 3 ends at offset 3; the Append of 2 from there returns the last two with
        // nextKey null.
        assertEquals(listOf(listOf("m0", "m1", "m2"), null, 3), larger.load(Refresh(null, 3, false)).keys())
        assertEquals(listOf(listOf("m3", "m4"), null, null), larger.load(Append(3, 2, false)).keys())
    }
}
