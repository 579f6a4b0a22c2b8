package com.app.tortanex.ui.home

/**
 * Success is generic, so readers must cast data to the type each section expects.
 */
sealed interface UiState {
    data class Success<T>(val data: T) : UiState
    data object Loading : UiState
    data class Error(val exception: Throwable?) : UiState
}
