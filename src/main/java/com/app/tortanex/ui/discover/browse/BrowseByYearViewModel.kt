package com.app.tortanex.ui.discover.browse

import androidx.lifecycle.ViewModel
import com.app.tortanex.common.util.ViewModelStateIn
import com.app.tortanex.core.data.repository.OnlineBrowseRepository
import java.time.Year
import kotlinx.coroutines.flow.map

class BrowseByYearViewModel(
    repository: OnlineBrowseRepository
) : ViewModel(), ViewModelStateIn {

    /**
     * The repository's year range becomes a list of years; until the first emission the
     * list holds only the current year.
     */
    val years =
        repository.getBrowseYears()
            .map { years -> years.toList() }
            .stateInViewModel(listOf(Year.now()))
}
