/*
 * Exposes a use case's paged product stream to the UI as a StateFlow, caching the loaded pages in
 * the view model scope so that later collectors reuse them instead of starting a new load.
 */
package com.app.tortanex.ui.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.model.Product
import com.tortanex.core.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class SubcategoryPagingViewModel(
    getSubcategoryProductsUseCase: UseCase.UseCase0<Flow<PagingData<Product>>>,
) : ViewModel() {

    /**
     * The use case is invoked once, when the view model is constructed.
     */
    private val pagingFlow = getSubcategoryProductsUseCase()
        .cachedIn(viewModelScope)

    /**
     * Paging data for the UI; starts out empty.
     */
    val uiState: StateFlow<PagingData<Product>> = stateInViewModel(pagingFlow, PagingData.empty())
}
