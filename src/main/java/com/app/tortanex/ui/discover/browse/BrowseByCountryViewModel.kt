/*
 * Holds the list of browse locations as UI state, built once at construction from the repository's
 * flow for the default locale.
 */
package com.app.tortanex.ui.discover.browse

import androidx.lifecycle.ViewModel
import com.app.tortanex.common.util.ViewModelStateIn
import com.app.tortanex.core.data.repository.OnlineBrowseRepository
import com.app.tortanex.core.data.utils.RefreshTrigger
import com.app.tortanex.core.data.utils.refreshOnTrigger
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.ui.home.UiState
import kotlinx.coroutines.flow.map

class BrowseByCountryViewModel(
    repository: OnlineBrowseRepository,
) : ViewModel(), ViewModelStateIn {

    val refreshTrigger = RefreshTrigger()

    /**
     * The repository flow passes through refreshOnTrigger with refreshTrigger, each emission is
     * mapped by asUiState, and the state is UiState.Loading until the first result.
     */
    val countries =
        repository.getBrowseLocations(LocaleCode.DEFAULT)
            .refreshOnTrigger(refreshTrigger)
            .map(::asUiState)
            .stateInViewModel(UiState.Loading)
}
