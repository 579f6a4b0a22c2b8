/*
 * Fetches products from the network in the user's selected locale and maps each response item to
 * the Product model. The suspend calls read the locale once, while the Flow overloads issue a new
 * request whenever the locale changes and write each result into the memory cache. Paging goes
 * through ProductsPagingLoading, which calls back into the list overload of getProducts.
 */
package com.app.tortanex.core.data.repository.products

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.asExternalModel
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class NetworkProductRepository(
    private val languageRepository: CompositeLanguageRepository,
    val cache: MemoryProductsCache,
    private val network: RetrofitNetworkClient,
    val dispatcher: CoroutineDispatcher
) : ProductRepository {

    /**
     * distinctUntilChanged stops a repeated emission of the same locale from re-running the
     * network request in the Flow overload; the suspend overload only takes its current value.
     */
    private val selectedLocale = languageRepository.getSelectedLocaleOrDefault().distinctUntilChanged()

    override suspend fun getProducts(productIds: List<String>): List<Product> = withContext(dispatcher) {
        val locale = selectedLocale.first()
        // pageSize equals the id count so every requested id can come back in one response.
        val response = network.getProducts(locale, *productIds.toTypedArray(), pageSize = productIds.size)

        // A response with null data gives an empty list rather than an error.
        return@withContext response.data?.map { proto ->
            proto.asExternalModel()
        } ?: emptyList()
    }

    /**
     * Responses with null data are dropped, so nothing is emitted for them. flowOn moves only the
     * request and mapping onto the dispatcher, and the cache update runs in the collector's
     * context.
     */
    override fun getProducts(vararg productIds: String): Flow<List<Product>> {
        return selectedLocale
            .map { locale ->
                network.getProducts(locale, *productIds, pageSize = productIds.size)
            }.mapNotNull { response ->
                response.data?.map { it.asExternalModel() }
            }.flowOn(dispatcher).onEach { products ->
                cache.updateProducts(products)
            }
    }

    override fun getProduct(productId: String): Flow<Product?> {
        // An empty result maps to null.
        return getProducts(productId).map { it.firstOrNull() }
    }

    override suspend fun getProduct(productId: String, languageCode: LanguageCode): Product? = withContext(dispatcher) {
        // A locale matches when its part before the first "-" equals the language code, so "de-AT"
        // matches "de". The first match wins, and with no match null is returned without any
        // request.
        val locale = languageRepository.getAvailableLanguages().first()
            .find { it.locale.locale.substringBefore("-") == languageCode.languageCode }
            ?: return@withContext null

        val response = network.getProducts(locale.locale, productId, pageSize = 1)

        val product = response.data?.firstOrNull()?.asExternalModel()

        // A missing product still calls updateProducts, with an empty list.
        cache.updateProducts(listOfNotNull(product))

        return@withContext product
    }

    override fun getProductsPaging(productIds: List<String>): Flow<PagingData<Product>> {
        // Each invalidation creates a fresh source over the same ids. By Paging's default, the
        // first load asks for three pages (60 ids).
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                ProductsPagingLoading(
                    productRepository = this@NetworkProductRepository,
                    workerDispatcher = dispatcher,
                    cache = cache,
                    productIds = productIds
                )
            }
        ).flow
    }
}
