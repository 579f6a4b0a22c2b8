package com.app.tortanex.ui.player

import com.app.tortanex.ui.product.PlayerInfoUiState
import com.app.tortanex.ui.product.ProductDescription

import kotlinx.coroutines.flow.FlowCollector

private class ProductInfoUiStateMapper(private val model: PlayerViewModel) {
    /**
     * Always emits Success, built from the model's current product at collection time, so later
     * product changes show up on the next collection.
     */
    suspend operator fun FlowCollector<PlayerInfoUiState>.invoke() = emit(
        PlayerInfoUiState.Success(
            title = model.product.name,
            subTitle = model.product.subtitle,
            description = ProductDescription(
                eventDate = model.product.eventDate,
                oneLineQuote = model.product.oneLineQuote,
                description = model.product.description
            ),
            imageUrl = model.product.imageUrl
        )
    )
}
