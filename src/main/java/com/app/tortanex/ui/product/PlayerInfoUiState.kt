/*
 * Models the player info screen as either still loading or loaded with title, optional subtitle,
 * description and image.
 */
package com.app.tortanex.ui.product

sealed interface PlayerInfoUiState {
        data object Loading : PlayerInfoUiState

        data class Success(
            val title: String,
            val subtitle: String?,
            val productDescription: ProductDescription,
            val imageUrl: String
        ) : PlayerInfoUiState
    }
