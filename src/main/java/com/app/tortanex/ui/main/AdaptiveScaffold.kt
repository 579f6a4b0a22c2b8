/*
 * Provides the top-level navigation for wider windows. A rail is used at medium width and a
 * permanent drawer at expanded width. Both take the current destination and an onNavigate
 * callback, and a tap passes the chosen destination back.
 */
package com.app.tortanex.ui.main

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.PermanentDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.app.tortanex.ui.navigation.TOP_LEVEL_DESTINATIONS
import com.app.tortanex.ui.navigation.TopLevelDestination

/** The navigation rail of medium-width windows: one item per top-level destination. */
@Composable
fun NavigationRail(modifier: Modifier?, containerColor: Color, contentColor: Color, windowSizeClass: WindowSizeClass,
    currentDestination: TopLevelDestination?, onNavigate: (TopLevelDestination) -> Any?, composer: Composer?, changed: Int) {
    androidx.compose.material3.NavigationRail(modifier ?: Modifier, containerColor, contentColor) {
        // Items follow the order of TOP_LEVEL_DESTINATIONS. A null currentDestination leaves none
        // selected.
        TOP_LEVEL_DESTINATIONS.forEach { destination ->
            val title = stringResource(destination.title)
            // The same title serves as the icon's description and as the label.
            NavigationRailItem(destination == currentDestination, { onNavigate(destination) }, { Icon(destination.icon, title) }, label = { Text(title) })
        }
    }
}

/** The permanent drawer of expanded windows: the app name, then one item per top-level destination. */
@Composable
fun NavigationDrawer(containerColor: Color, contentColor: Color, colors: NavigationDrawerItemColors, modifier: Modifier,
    onNavigate: (TopLevelDestination) -> Any?, currentDestination: TopLevelDestination?, composer: Composer?, changed: Int) {
    PermanentDrawerSheet(modifier, drawerContainerColor = containerColor, drawerContentColor = contentColor) {
        // The drawer's items come from a shared content block, given the current destination, the
        // navigation callback and the item colors.
        `TTAppKt$TTApp$6`(currentDestination, onNavigate, colors, 8)(ColumnScopeInstance, currentComposer, 0)
    }
}
