/*
 * Supplies a zero-progress watch record for a product with no history, keyed by its media id.
 */
package com.tortanex.core.domain.usecase.watchhistory

import com.app.tortanex.core.data.model.ContinueWatching
import com.app.tortanex.core.model.Product

internal class NewWatchingProduct(
    private val product: Product
) : ContinueWatching {
    override fun getProductId(): String = product.mediaId
    override fun getProgress(): Float = 0f
    override fun getUpdatedAt(): Long? = 0L
}
