/*
 * Exposes the subcategory list to TopicsRoute as a StateFlow. The flow starts as Loading and wraps
 * each repository emission in Success. reload emits on the RefreshTrigger that refreshOnTrigger
 * attaches to the repository flow, and TopicsScreen calls it through its retry button.
 */
package com.app.tortanex.ui.discover.topic

import androidx.lifecycle.ViewModel
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.data.repository.CompositeLanguageCategoriesRepository
import com.app.tortanex.core.data.repository.observeSubcategoriesInfo
import com.app.tortanex.core.data.utils.RefreshTrigger
import com.app.tortanex.core.data.utils.refreshOnTrigger
import com.app.tortanex.ui.home.UiState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * View model powering [TopicsRoute].
 */
class TopicsViewModel(
    categoriesRepository: CompositeLanguageCategoriesRepository,
) : ViewModel() {

    private val reloadTrigger = RefreshTrigger()

    val uiState: StateFlow<UiState> =
        stateInViewModel(
            this,
            categoriesRepository.observeSubcategoriesInfo().refreshOnTrigger(reloadTrigger)
                .map { UiState.Success(it) },
            UiState.Loading,
        )

    fun reload() {
        reloadTrigger.tryEmit()
    }
}
