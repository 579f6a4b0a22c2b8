/*
 * Models the states of a product info screen: no data, loading, an error with an optional cause,
 * or a loaded product. The secondary constructor of Success flattens a Product into display
 * fields, mapping each action through asProductAction, converting lists to immutable ones and
 * bundling event date, quote and write-up into one ProductDescription.
 */
package com.app.tortanex.ui.product

import androidx.compose.runtime.Immutable
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.Tag

import kotlin.time.Duration

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

sealed interface ProductInfoUiState {
	data object NoData : ProductInfoUiState
	data object Loading : ProductInfoUiState

	data class Error(
		val exception: Throwable?
	) : ProductInfoUiState

	@Immutable
	data class Success(
		val title: String,
		val subtitle: String?,
		val duration: Duration?,
		val actions: ImmutableList<ProductAction>,
		val tags: ImmutableList<Tag>,
		val usersLanguage: LanguageCode?,
		val audioLanguages: ImmutableList<LanguageCode>,
		val subtitleLanguages: ImmutableList<LanguageCode>,
		val productDescription: ProductDescription,
		val imageUrl: String,
		val isFavorite: Boolean?
	) : ProductInfoUiState {
		/** The product as its screen shows it in [currentLanguage]. */
		constructor(product: Product, currentLanguage: LanguageCode?, isFavorite: Boolean?) : this(
			product.name, product.secondaryTitle, product.duration,
			product.actions.map { it.asProductAction() }.toImmutableList(), product.tags.orEmpty().toImmutableList(),
			currentLanguage, product.mediaTracks.audioLanguages.toImmutableList(),
			product.mediaTracks.subtitleLanguages.toImmutableList(),
			ProductDescription(product.eventDate, product.oneLineQuote, product.writeUp), product.imageUrl, isFavorite,
		)
	}
}
