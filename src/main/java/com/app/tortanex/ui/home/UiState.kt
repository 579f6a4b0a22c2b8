/*
 * Models one section's load status as a sealed set of three cases.
 */
package com.app.tortanex.ui.home

import com.app.tortanex.common.result.Result

sealed interface UiState {
    data class Success<T>(val data: T) : UiState
    data object Loading : UiState
    data class Error(val exception: Throwable?) : UiState
}

/**
 * Maps each Result case to its UiState counterpart, passing data or exception through unchanged.
 */
fun Result.toUiState(): UiState = when (this) {
    is Result.Success<*> -> UiState.Success(data)
    is Result.Error -> UiState.Error(exception)
    Result.Loading -> UiState.Loading
}
