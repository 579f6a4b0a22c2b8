/*
 * Turns the selected language into the topic list the screen shows. Each distinct locale starts
 * the use case's flow and drops the previous one's; the lists become Success states and any
 * failure becomes one Error state. refreshOnTrigger ties the chain to the trigger that reload
 * fires, and stateInViewModel holds the result as a StateFlow starting at Loading.
 */
package com.app.tortanex.ui.discover

import androidx.lifecycle.ViewModel
import com.app.tortanex.common.util.stateInViewModel
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.utils.RefreshTrigger
import com.app.tortanex.core.data.utils.refreshOnTrigger
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.SubcategoryInfo
import com.app.tortanex.ui.home.UiState
import com.tortanex.core.domain.usecase.UseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** One category's topics (series, events, inspiration, interviews) in the selected language. */
@OptIn(ExperimentalCoroutinesApi::class)
class CategoryViewModel(
    uc: UseCase.UseCase1<LocaleCode, Flow<List<SubcategoryInfo>>>,
    localizedCategories: CompositeLanguageRepository,
) : ViewModel() {

    /** Firing this trigger loads the topics again, which is how retry works. */
    private val reloadTrigger = RefreshTrigger()

    /**
     * distinctUntilChanged stops a repeated locale from restarting the use case, and catch, placed
     * after map, turns a failure anywhere upstream into the Error state.
     */
    val uiState: StateFlow<UiState> = stateInViewModel(
        this,
        localizedCategories.getSelectedLocaleOrDefault().distinctUntilChanged()
            .flatMapLatest { uc(it) }
            .map<List<SubcategoryInfo>, UiState> { UiState.Success(it) }
            .catch { emit(UiState.Error(it)) }
            .refreshOnTrigger(reloadTrigger),
        UiState.Loading,
    )

    /**
     * CategoryRoute passes this as the error screen's retry action.
     */
    fun reload() {
        reloadTrigger.tryEmit()
    }
}
