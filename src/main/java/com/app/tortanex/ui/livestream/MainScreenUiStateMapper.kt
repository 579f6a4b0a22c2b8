/*
 * Decides which app chrome the main screen shows from the window size class and the player
 * visibility. Picture-in-picture wins outright. Otherwise the width and height classes pick one
 * navigation style, and fullscreen playback hides every bar.
 */
package com.app.tortanex.ui.livestream

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import com.app.tortanex.ui.navigation.MainScreenUiState
import com.app.tortanex.ui.navigation.MainScreenViewModel
import com.app.tortanex.ui.navigation.PlayerVisibilityUiState
import com.app.tortanex.ui.navigation.UiAction

internal suspend fun MainScreenViewModel.mapMainScreenUiState(wsc: WindowSizeClass, pvState: PlayerVisibilityUiState, title: String?, action: UiAction?): MainScreenUiState {
    if (pvState.isInPictureInPicture) {
        return MainScreenUiState.PICTURE_IN_PICTURE
    }
    // Expanded width picks a rail when height is Compact and a drawer otherwise. Medium width
    // picks a rail and any other width a bottom bar; e.g. Expanded width with Medium height gives
    // "NavigationDrawer".
    val bar = when {
        wsc.widthSizeClass == WindowWidthSizeClass.Expanded -> when {
            wsc.heightSizeClass == WindowHeightSizeClass.Compact -> "NavigationRail"
            else -> "NavigationDrawer"
        }

        wsc.widthSizeClass == WindowWidthSizeClass.Medium -> "NavigationRail"
        else -> "NavigationBar"
    }

    // At most one navigation flag is true, and none is true while fullscreen.
    return MainScreenUiState(
        topBarTitle = title,
        shouldShowTopBar = !pvState.isFullscreen,
        shouldShowBottomBar = bar == "NavigationBar" && !pvState.isFullscreen,
        shouldShowNavMenu = bar == "NavigationDrawer" && !pvState.isFullscreen ,
        shouldShowNavRail = bar == "NavigationRail" && !pvState.isFullscreen,
        uiAction = action,
        onActionProcessed = ::onActionProcessed,
    )
}
