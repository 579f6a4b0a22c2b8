/*
 * Bundles what the category extension functions share. They use the network client to fetch
 * subcategory lists and the dispatcher to run those fetches off the caller's context. It also
 * holds a products cache and a Guava cache, built with no size or expiry limit.
 */
package com.app.tortanex.core.data.repository

import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import com.app.tortanex.core.model.SubcategoryInfo
import com.google.common.cache.CacheBuilder

import kotlinx.coroutines.CoroutineDispatcher

class OnlineCategoriesRepository(

    val network: RetrofitNetworkClient,

    val computationDispatcher: CoroutineDispatcher,

    val cachedRepository: MemoryProductsCache,
) {

    /**
     * Created once per repository, so both share the same lifetime.
     */
    val cache = CacheBuilder.newBuilder().build<String, List<SubcategoryInfo>>()
}
