/*
 * Holds one UiState per Home section plus a reload flag, so each section can load, succeed or fail
 * on its own.
 */
package com.app.tortanex.ui.home

/**
 * UI state for the Home route.
 */
data class HomeUiState(
    val latest: UiState,
    val featured: UiState,
    val languages: UiState,
    val weeklyTopics: UiState,
    val continueWatching: UiState,
    val news: UiState,
    val isReloading: Boolean
) {
    companion object {
        /**
         * Puts every section in UiState.Loading with isReloading false, giving one shared
         * all-loading value.
         */
        val Loading = HomeUiState(
            latest = UiState.Loading,
            featured = UiState.Loading,
            languages = UiState.Loading,
            weeklyTopics = UiState.Loading,
            continueWatching = UiState.Loading,
            news = UiState.Loading,
            isReloading = false
        )
    }
}
