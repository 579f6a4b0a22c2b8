/*
 * Pages one country's products in the selected locale, or the default if none is selected; each
 * new locale swaps in a fresh Pager through flatMapLatest, and the state starts as
 * PagingData.empty().
 */
package com.app.tortanex.ui.discover.browse

import androidx.lifecycle.ViewModel
import com.app.tortanex.common.util.ViewModelStateIn
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.app.tortanex.core.data.repository.CompositeLanguageRepository
import com.app.tortanex.core.data.repository.OnlineBrowseRepository
import kotlinx.coroutines.flow.flatMapLatest

class BrowseCountryViewModel(
    repository: OnlineBrowseRepository,
    languageRepository: CompositeLanguageRepository,
    countryId:Int
) : ViewModel(), ViewModelStateIn {


        val products = languageRepository.getSelectedLocaleOrDefault()
            .flatMapLatest {
                // Paging calls this factory whenever it needs a new source, such as after
                // invalidation, so getCountryPagingById must return a new source on every call.
                Pager(repository.pagingConfig) {repository.getCountryPagingById(it,countryId)}.flow
            }
            .cachedIn(viewModelScope)
            .stateInViewModel(PagingData.empty())

}
