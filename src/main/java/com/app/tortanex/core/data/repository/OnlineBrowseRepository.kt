package com.app.tortanex.core.data.repository

import androidx.paging.PagingConfig
import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import com.app.tortanex.core.model.Location
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class OnlineBrowseRepository(
    private val network: RetrofitNetworkClient,
    private val computationDispatcher: CoroutineDispatcher,
    private val cacheRepository: MemoryProductsCache
) {
    private val cache = Cache()
    /**
     * Pages load 30 items each.
     */
    private val pagingConfig = PagingConfig(30)

    private inner class Cache

    /**
     * A remote source of the browsable locations for the given locale.
     */
    fun getBrowseLocations(locale: String): Flow<List<Location>> = flow {
        // Get the list of locations from the network as presented from the BE
        val locations = withContext(computationDispatcher) {
            // The network call and the mapping both run on the computation dispatcher; emit then
            // happens in the collector's context, as flow requires.
            network.getBrowseLocations(locale)
                .map { networkLocation -> networkLocation.asExternalModel() }
        }

        // Emits once per collection, so every new collector makes a fresh network request.
        emit(locations)
    }
}
