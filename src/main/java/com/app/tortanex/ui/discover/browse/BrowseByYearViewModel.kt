package com.app.tortanex.ui.discover.browse

import androidx.lifecycle.ViewModel
import com.app.tortanex.core.data.repository.OnlineBrowseRepository
import java.time.Year
import kotlinx.coroutines.flow.map

class BrowseByYearViewModel(
    repository: OnlineBrowseRepository
) : ViewModel() {

    /**
     * Each year number from the repository becomes a java.time.Year; until the first emission the
     * list holds only the current year.
     */
    val years =
        repository.getBrowseYears()
            .map { years -> years.map(Year::of) }
            .stateInViewModel(listOf(Year.now()))
}
