/*
 * Emits a single Success info state, built from the view model's current product, into the
 * receiving collector.
 */
package com.app.tortanex.ui.player

import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.product.ProductDescription

import kotlinx.coroutines.flow.FlowCollector

internal class ProductInfoUiStateMapper(private val model: PlayerViewModel) {
    /**
     * A missing name or image URL becomes an empty string through orEmpty; subtitle, date, quote
     * and description pass through unchanged.
     */
    suspend operator fun FlowCollector<PlayerInfoUiState>.invoke() = emit(
        PlayerInfoUiState.Success(
            title = model.product.name.orEmpty(),
            subtitle = model.product.subtitle,
            productDescription = ProductDescription(
                date = model.product.eventDate,
                quote = model.product.oneLineQuote,
                description = model.product.description
            ),
            imageUrl = model.product.imageUrl.orEmpty()
        )
    )
}
