/*
 * Pages the items for one language in LocaleCode.DEFAULT, 30 items per page, cached in
 * viewModelScope and exposed as state that starts as PagingData.empty().
 */
package com.app.tortanex.ui.discover.browse

import androidx.lifecycle.ViewModel
import com.app.tortanex.common.util.ViewModelStateIn
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.app.tortanex.common.util.getHexString
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.repository.OnlineBrowseRepository
import com.app.tortanex.core.model.LocaleCode

class BrowseLanguageViewModel(
    repository: OnlineBrowseRepository,
    language: String
) : ViewModel(), ViewModelStateIn {

    /**
     * Logs each construction under the tag NavViewModel, together with the getHexString value.
     */
    init {
        logd("NavViewModel", "BrowseLanguageViewModel<init>[${getHexString()}]")
    }

    /**
     * This pager sets its own PagingConfig and uses a fixed locale instead of the repository's
     * pagingConfig and the selected locale, so a locale change does not rebuild it.
     */
    val data = Pager(
        config = PagingConfig(pageSize = 30)
    ) {
        repository.getLanguagePagingById(LocaleCode.DEFAULT, language)
    }.flow
        .cachedIn(viewModelScope)
            .stateInViewModel(PagingData.empty())



}
