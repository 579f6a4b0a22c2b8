/*
 * Pages the items for one year in the selected locale, or the default if none is selected; each
 * new locale emission cancels the old Pager through flatMapLatest and builds another.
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
import java.time.Year
import kotlinx.coroutines.flow.flatMapLatest

class BrowseYearViewModel(
    repository: OnlineBrowseRepository,
    languageRepository: CompositeLanguageRepository,
    year: Year
) : ViewModel(), ViewModelStateIn {
    /**
     * cachedIn comes after flatMapLatest, so the cached stream already follows locale changes, and
     * loaded pages are kept for the lifetime of viewModelScope.
     */
    val data = languageRepository.getSelectedLocaleOrDefault()
        .flatMapLatest {
            Pager(repository.pagingConfig) {repository.getYearPagingById(it,year)}.flow
        }
        .cachedIn(viewModelScope)
            .stateInViewModel(PagingData.empty())


}
