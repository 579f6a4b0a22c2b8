package com.app.tortanex.core.data.repository

import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import com.google.common.base.`Splitter$1`

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Category lists for events, inspire topics, interviews, series and topics are built from the
 * network client.
 */
class OnlineCategoriesRepository(

    val network: RetrofitNetworkClient,

    val computationDispatcher: CoroutineDispatcher,

    val cachedRepository: MemoryProductsCache,
) {

    /**
     * Created once per repository and given this repository, so both share the same lifetime.
     */
    val cache = `Splitter$1`(this, 5)
}
