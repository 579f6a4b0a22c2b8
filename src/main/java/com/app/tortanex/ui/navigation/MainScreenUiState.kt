/*
 * Describes which parts of the main screen chrome are shown, plus a pending UiAction and the
 * callback to report it handled.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.runtime.Stable

@Stable
data class MainScreenUiState(
    val shouldShowTopBar: Boolean,
    val topBarTitle: String? = null,
    val shouldShowBottomBar: Boolean,
    val shouldShowNavMenu: Boolean = false,
    val shouldShowNavRail: Boolean = false,
    val uiAction: UiAction? = null,
    val onActionProcessed: ((UiAction) -> Unit)? = null,
) {
    companion object {
        val DEFAULT = MainScreenUiState(shouldShowTopBar = true, shouldShowBottomBar = true)
        /**
         * Picture-in-picture hides both bars, while the nav menu and rail stay off through their
         * defaults.
         */
        val PICTURE_IN_PICTURE =
            MainScreenUiState(shouldShowTopBar = false, shouldShowBottomBar = false)
    }
}
