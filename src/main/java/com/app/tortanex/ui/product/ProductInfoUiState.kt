package com.app.tortanex.ui.product

import androidx.compose.runtime.Immutable

import kotlin.time.Duration

import kotlinx.collections.immutable.ImmutableList

sealed interface ProductInfoUiState {
	data object NoData : ProductInfoUiState
	data object Loading : ProductInfoUiState

	/**
	 * exception is nullable, so an Error state can exist without a known cause.
	 */
	data class Error(
		val exception: Throwable?
	) : ProductInfoUiState

	@Immutable
	data class Success(
		val title: String,
		val subtitle: String?,
		val duration: Duration?,
		val actions: ImmutableList<ProductAction>,
		val tags: ImmutableList<ProductTag>,
		val usersLanguage: String?,
		val audioLanguages: ImmutableList<LanguageData>,
		val subtitleLanguages: ImmutableList<LanguageData>,
		val productDescription: ProductDescription,
		val imageUrl: String,
		val isFavorite: Boolean?
	) : ProductInfoUiState
}
