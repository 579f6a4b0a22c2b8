package com.app.tortanex.core.data.repository

import androidx.paging.PagingConfig
import com.app.tortanex.core.data.repository.products.MemoryProductsCache
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.Location
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.YearsRange
import com.app.tortanex.core.network.model.Subcategory
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import java.time.Year
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class OnlineBrowseRepository(
    private val network: RetrofitNetworkClient,
    val computationDispatcher: CoroutineDispatcher,
    private val cacheRepository: MemoryProductsCache
) {
    val cache = Cache()
    /**
     * Pages load 30 items each.
     */
    val pagingConfig = PagingConfig(30)

    /** Every loaded page lands in the shared products cache. */
    inner class Cache : com.app.tortanex.core.data.repository.Cache {
        override fun update(products: List<Product>) = cacheRepository.updateProducts(products)
    }

    fun getBrowseYears(): Flow<YearsRange> = flow { emitBrowseYears() }

    /** Each call gives a new paging source, as a pager's factory needs. */
    fun getCountryPagingById(locale: LocaleCode, countryId: Int) = paging { loadSize, offset ->
        network.browseByCountry(locale.locale, countryId, loadSize, offset)
    }

    fun getYearPagingById(locale: LocaleCode, year: Year) = paging { loadSize, offset ->
        network.browseByYear(locale.locale, year, loadSize, offset)
    }

    fun getLanguagePagingById(locale: String, language: String) = paging { loadSize, offset ->
        network.browseByLanguage(locale, language, loadSize, offset)
    }

    private fun paging(load: suspend (Int, Int) -> Subcategory) = PagingContent(computationDispatcher, cache, object : DataRetriever {
        override suspend fun invoke(loadSize: Int, offset: Int) = load(loadSize, offset)
    })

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
