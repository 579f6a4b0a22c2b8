/*
 * Turns one paged product into a ContinueWatchingProduct with its stored watch record, or with a
 * fresh zero-progress record from the use case when none exists, so every product gets a record.
 */
package com.tortanex.core.domain.usecase.watchhistory

import com.app.tortanex.core.data.model.ContinueWatching
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.model.Product

internal class ContinueWatchingProductMapper(
    private val idMap: Map<String, ContinueWatching>,
    private val useCase: GetContinueWatchingPagingProductsUseCase
) {
    suspend operator fun invoke(product: Product): ContinueWatchingProduct {
        return ContinueWatchingProduct(
            product,
            idMap[product.mediaId] ?: useCase.createNewWatchingProduct(product)
        )
    }
}
