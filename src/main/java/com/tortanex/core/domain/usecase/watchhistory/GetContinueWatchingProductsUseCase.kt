/*
 * Streams the watched products as a plain list and queries the products again whenever the history
 * changes. Each history emission cancels the previous product query, and the loaded products are
 * joined to their records and sorted by duration, not by progress.
 */
package com.tortanex.core.domain.usecase.watchhistory

import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.data.repository.products.ProductRepository
import com.app.tortanex.core.model.FloatProgress

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

class GetContinueWatchingProductsUseCase(
    private val getUserContinueWatchingIdsUseCase: GetUserContinueWatchingIdsUseCase,
    internal val productsRepository: ProductRepository,
    private val dispatcher: CoroutineDispatcher
) {
    // The watched products up to maxProgress; each product is requested once, and an empty
    // history skips the repository.
    operator fun invoke(maxProgress: Float): Flow<List<ContinueWatchingProduct>> =
        getUserContinueWatchingIdsUseCase(FloatProgress(maxProgress))
            .flatMapLatest { items ->
                val ids = items.mapNotNull { it.productId }.toSet()
                // Null ids drop and duplicates collapse, so records [a, a, null] request only a;
                // the builder's map keeps the later duplicate record.
                if (ids.isEmpty()) flowOf(emptyList())
                else productsRepository.getProducts(*ids.toTypedArray())
                    .mapLatest(ContinueWatchingListBuilder(items.associateBy { it.productId })::invoke)
            }
            .flowOn(dispatcher)
}
