/*
 * Builds a subcategory's paged products for the currently selected locale and exposes them to the
 * UI wrapped in a SubcategoryUiState.
 */
package com.app.tortanex.ui.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.data.repository.getSubcategoryProducts
import com.app.tortanex.core.data.repository.CompositeLanguageCategoriesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

class SubcategoryViewModel(
    compositeLanguageCategoriesRepository: CompositeLanguageCategoriesRepository,
    subcategoryId: Int,
) : ViewModel() {


    /**
     * Each new locale makes flatMapLatest cancel the previous language's paging flow and start one
     * for the new language. The upstream work runs on the repository's computation dispatcher, and
     * cachedIn keeps the loaded pages available across collectors.
     */
    private val canonicalFlow = compositeLanguageCategoriesRepository.selectedLocaleFlow
        .flatMapLatest { lang  ->
            compositeLanguageCategoriesRepository.getSubcategoryProducts(lang, subcategoryId)
        }
        .flowOn(compositeLanguageCategoriesRepository.computationDispatcher)
        .cachedIn(viewModelScope)

    /**
     * The state holds one fixed SubcategoryUiState. New pages arrive through its products flow,
     * not as new state values.
     */
    val uiState: StateFlow<SubcategoryUiState> = stateInViewModel(
        MutableStateFlow(
            SubcategoryUiState(products = canonicalFlow)
        )
    )

}
