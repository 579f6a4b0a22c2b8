package com.tortanex.core.domain.usecase.watchhistory

import com.app.tortanex.core.data.model.ContinueWatching
import com.app.tortanex.core.model.Product

/**
 * Placeholder for an unwatched product. Progress is 0 and updatedAt is 0L, never null.
 */
internal class NewWatchingProduct(
    private val product: Product
) : ContinueWatching {
    override val productId: String
        get() = product.mediaId
    override val progress: Float
        get() = 0f
    override val updatedAt: Long?
        get() = 0L
}
