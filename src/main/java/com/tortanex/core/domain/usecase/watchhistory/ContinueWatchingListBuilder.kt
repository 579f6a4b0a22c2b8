/*
 * Joins loaded products to their watch records by media id and sorts the joined pairs by product
 * duration, shortest first.
 */
package com.tortanex.core.domain.usecase.watchhistory

import com.app.tortanex.core.data.model.ContinueWatching
import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.core.model.Product

internal class ContinueWatchingListBuilder(
    private val idMap: Map<String, ContinueWatching>
) {
    suspend operator fun invoke(products: List<Product>): List<ContinueWatchingProduct> {
        return products.mapNotNull {  product ->
            idMap[product.mediaId]?.let {
                ContinueWatchingProduct(
                    product,
                    it
                )
            }
        }
            .sortedBy {
                it.product.duration
            }
    }
}
