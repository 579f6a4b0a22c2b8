/*
 * Builds the store tab as a nested graph that starts at the store screen, with the subscription
 * screens beside it. The store screen is drawn by ProductScreenContent with its back stack entry.
 * The other three are HomeScreenComposable bodies chosen by ids 17 to 19, each given the
 * controller and the shared title callback.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.app.tortanex.ui.home.HomeScreenComposable

/** The store tab: the store, subscription purchase, my subscription and the no-subscription placeholder. */
fun NavGraphBuilder.storeGraph(navController: NavHostController, windowSizeClass: WindowSizeClass, navHostState: MainNavHostState) {
    val updateTitle = titleUpdater(navHostState)
    // Navigating to STORE_GRAPH opens STORE first.
    navigation(NavRoutes.Store.STORE.route, NavRoutes.Store.STORE_GRAPH.route) {
        composable(NavRoutes.Store.STORE.route) { entry ->
            ProductScreenContent(2, windowSizeClass, navController, NavRoutes.Store.STORE, updateTitle)(this, entry)
        }
        // Each composable key comes from its route's hashCode, since one loop registers three
        // screens.
        listOf(17 to NavRoutes.Store.SUBSCRIPTION_PURCHASE, 18 to NavRoutes.Store.MY_SUBSCRIPTION, 19 to NavRoutes.Store.SUBSCRIPTIONS_PLACEHOLDER).forEach { (id, route) ->
            composable(route.route, content = composableLambdaInstance(route.hashCode(), true, HomeScreenComposable(route, navController, updateTitle, id)))
        }
    }
}
