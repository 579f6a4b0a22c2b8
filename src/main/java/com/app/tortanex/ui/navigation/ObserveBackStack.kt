package com.app.tortanex.ui.navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest

suspend fun observeBackStack(
    navController: NavHostController,
    navHostState: MainNavHostState
) {
    // collectLatest drops work for an entry as soon as a newer one arrives, so the flag reflects
    // only the latest destination.
    navController.currentBackStackEntryFlow.collectLatest { current ->
        val currentDestination = current.destination
        // A nested graph's start destination counts as top level, so its parent route is compared
        // as well.
        val currentParent = currentDestination.parent

        // Back navigation is hidden on a top-level destination (or on the start destination
        // of a top-level graph) and when there is no previous entry to go back to.
        val isTopLevel = listOf(
            TOP_LEVEL_DESTINATIONS,
        ).flatten().any { destination ->
            currentDestination.route == destination.route ||
                    (currentParent?.route == destination.route
                            && currentDestination.route == currentParent.startDestinationRoute)
        }

        val prevBackStackEntry = navController.previousBackStackEntry
        // Both conditions must hold: not top level and an earlier entry exists to go back to.
        navHostState.showBackNavigation = !isTopLevel
                && prevBackStackEntry != null
    }
}
