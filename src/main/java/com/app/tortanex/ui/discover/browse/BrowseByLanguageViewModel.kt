/*
 * Holds the available languages as UI state: the repository's flow passes through refreshOnTrigger
 * with retryTrigger, each emission is mapped by asUiState, and the state starts at
 * UiState.Loading.
 */
package com.app.tortanex.ui.discover.browse

import androidx.lifecycle.ViewModel
import com.app.tortanex.common.util.ViewModelStateIn
import com.app.tortanex.common.util.getHexString
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.utils.RefreshTrigger
import com.app.tortanex.core.data.utils.refreshOnTrigger
import com.app.tortanex.ui.home.UiState
import kotlinx.coroutines.flow.map

class BrowseByLanguageViewModel(
    repository: CompositeLanguageRepository
) : ViewModel(), ViewModelStateIn {

    /**
     * Logs each construction under the tag NavViewModel, together with the getHexString value.
     */
    init {
        logd("NavViewModel", "BrowseByLanguageViewModel<init>[${getHexString()}]")
    }

    val retryTrigger = RefreshTrigger()

    val languages =
        repository.getAvailableLanguages()
            .refreshOnTrigger(retryTrigger)
            .map(::asUiState)
            .stateInViewModel(UiState.Loading)

}
