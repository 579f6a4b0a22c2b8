package com.app.tortanex.ui.discover.browse

import com.app.tortanex.ui.home.UiState

/** A loaded browse list as the screen's state. */
internal fun <T> asUiState(data: T): UiState = UiState.Success(data)
