/*
 * Streams a paged list of watched products that follows the user's watch history and selected
 * locale. The history, sorted by progress, is combined with the locale, and each new pair replaces
 * the previous paging flow. Product ids go to the repository's pager, and each loaded product is
 * matched back to its record.
 */
package com.tortanex.core.domain.usecase.watchhistory

import androidx.paging.PagingData
import androidx.paging.map
import com.app.tortanex.core.data.model.ContinueWatching
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.products.ProductRepository
import com.app.tortanex.core.model.FloatProgress
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.Product

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.*

class GetContinueWatchingPagingProductsUseCase(
    private val getUserContinueWatchingIdsUseCase: GetUserContinueWatchingIdsUseCase,
    internal val productsRepository: ProductRepository,
    private val localeRepository: CompositeLanguageRepository,
    internal val dispatcher: CoroutineDispatcher
) {

    // percent defaults to 1f, the same ceiling the history count uses.
    operator fun invoke(percent: Float = 1f): Flow<PagingData<ContinueWatchingProduct>> {
        return ContinueWatchingMapFlow(getUserContinueWatchingIdsUseCase(FloatProgress(percent)))
            .combine(localeRepository.getSelectedLocaleOrDefault().distinctUntilChanged()) { watchings, language ->
                Pair(watchings, language)
            }
            .flatMapLatest { (watchings, code) ->
                createContinueWatchingProducts(watchings, code)
            }
            .flowOn(dispatcher)
    }

    private fun createContinueWatchingProducts(
        watchings: List<ContinueWatching>,
        code: LocaleCode?
    ): Flow<PagingData<ContinueWatchingProduct>> {
        // Watch progress keyed by product id, looked up for every loaded product
        val idMap = watchings.associateByTo(LinkedHashMap()) { it.productId }
        val mapper = ContinueWatchingProductMapper(idMap, this)
        // LinkedHashMap keeps the keys in descending-progress order; a duplicate productId takes
        // the later record but keeps its first position.
        return productsRepository.getProductsPaging(idMap.keys.toList())
            .map { paging -> paging.map { mapper(it) } }
    }

    // Fallback record for a paged product with no history entry.
    internal fun createNewWatchingProduct(product: Product): ContinueWatching =
        NewWatchingProduct(product)
}
