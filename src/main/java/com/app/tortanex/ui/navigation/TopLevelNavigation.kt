/*
 * Switches between the app's tabs and maps the current destination back to its tab. It also builds
 * the navigation options and web deep links that several graphs attach by id.
 */
package com.app.tortanex.ui.navigation

import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/** Moves between the top-level destinations, keeping one copy of each on the back stack with its state saved. */
class TopLevelNavigation(private val navController: NavHostController) {
    /** The tab whose route is the current destination's or one of its parent graphs'; null outside every tab. */
    val currentTopLevelDestinationVal: TopLevelDestination?
        get() {
            // Walks up from the current destination through its parents, so a screen in a nested
            // graph, such as a browse screen inside the discover graph, still yields that graph's
            // route; null routes are dropped.
            val routes = generateSequence(navController.currentDestination) { it.parent }.mapNotNull { it.route }.toSet()
            // The first tab in bar order whose route is in that set wins.
            return TOP_LEVEL_DESTINATIONS.firstOrNull { it.route in routes }
        }

    fun navigateTo(destination: TopLevelDestination) {
        navController.navigate(destination.route) {
            // Popping to the start destination with saveState keeps only one tab's stack above the
            // start and saves the stack of the tab being left.
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            // Brings back the stack saved when this tab was last left, so the user returns to the
            // same screen.
            restoreState = true
        }
    }
}

/** Navigation options (most ids) and the deep links of the livestream (18, 19) and bundle (14, 15) screens on either web host, by [classId]. */
class TopLevelNavigationLambda3(private val classId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            // These four ids expect a deep link builder, and any other id is cast to navigation
            // options; a mismatched argument throws ClassCastException.
            14, 15, 18, 19 -> (p1 as NavDeepLinkDslBuilder).apply {
                action = "android.intent.action.VIEW"
                // Ids 14 and 18 share one host, and 15 and 19 share the other.
                val host = if (classId == 14 || classId == 18) "media-app.example" else "media-portal.example"
                // Ids below 18 build bundle links; for example, id 19 gives the livestream path on
                // the second host, and {lang} and {id} fill the destination arguments of those
                // names.
                uriPattern = "https://$host/{lang}/" + (if (classId < 18) "bundle" else "home/livestream") + "/{id}"
            }
            else -> (p1 as NavOptionsBuilder).launchSingleTop = true
        }
    }
}
