/*
 * Builds the account section as a nested graph whose start route is the account screen. The
 * content of every route shares one title updater made from the host state.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.app.tortanex.ui.home.HomeScreenComposable
import com.app.tortanex.ui.main.TTAppFunctionReference

/** The account tab: account, my account, settings, help, favourites and history. */
fun NavGraphBuilder.accountGraph(navController: NavHostController, windowSizeClass: WindowSizeClass, navHostState: MainNavHostState, onProductPlayClick: TTAppFunctionReference) {
    // Built once here and captured by every route below.
    val updateTitle = titleUpdater(navHostState)
    navigation(NavRoutes.Auth.ACCOUNT.route, NavRoutes.Auth.ACCOUNT_GRAPH.route) {
        // Each route's composable lambda gets its own fixed key. Its content is a
        // HomeScreenComposable given that route's own arguments.
        composable(NavRoutes.Auth.ACCOUNT.route, content = composableLambdaInstance(-281414730, true,
            HomeScreenComposable(NavRoutes.Auth.ACCOUNT, updateTitle, navController, 4)))
        composable(NavRoutes.Auth.MY_ACCOUNT.route, content = composableLambdaInstance(-363565495, true,
            HomeScreenComposable(updateTitle, navController, windowSizeClass, 2)))
        composable(NavRoutes.Auth.CONTINUE_WATCHING_HISTORY.route, content = composableLambdaInstance(2072993739, true,
            HomeScreenComposable(updateTitle, navController, onProductPlayClick, 3)))
        // The index is the only per-route argument passed to AccountNavigationContent, so
        // reordering this list changes what each of these routes receives.
        listOf(NavRoutes.Auth.FAVORITES, NavRoutes.Auth.SETTINGS, NavRoutes.Auth.HELP_SUPPORT).forEachIndexed { i, route ->
            composable(route.route) { entry -> AccountNavigationContent(updateTitle, navController, i).invoke(this, entry) }
        }
    }
}

/** Opens the account management screen, once. */
fun NavController.navigateToMyAccount() = navigate(NavRoutes.Auth.MY_ACCOUNT.route) { launchSingleTop = true }
