/*
 * Holds the paged product stream for a subcategory screen as one immutable value.
 */
package com.app.tortanex.ui.discover

import androidx.paging.PagingData
import com.app.tortanex.core.model.Product
import kotlinx.coroutines.flow.Flow

data class SubcategoryUiState(
    val products: Flow<PagingData<Product>>,
) {
    companion object
}
