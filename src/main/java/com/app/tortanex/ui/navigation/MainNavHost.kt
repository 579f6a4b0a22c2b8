/*
 * Hosts the app's whole navigation graph in one Compose NavHost that starts at the home route.
 * MainNavHost starts observeBackStack for the controller so that the shared MainNavHostState
 * follows the back stack. It then assembles the builder from each feature's graph function,
 * remembered on its four inputs.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.app.tortanex.ui.main.TTAppFunctionReference

/** The app's screens, starting at home; the top bar follows [navHostState]. */
@Composable
fun MainNavHost(navController: NavHostController, windowSizeClass: WindowSizeClass, modifier: Modifier, navHostState: MainNavHostState,
    onProductPlayClick: TTAppFunctionReference, composer: Composer? = null, changed: Int = 0) {
    // Keyed on navController: a new controller restarts the observer, but recomposition does not.
    LaunchedEffect(navController) { observeBackStack(navController, navHostState) }
    // The graph is built once for these arguments, so composing again keeps the back stack.
    val builder: NavGraphBuilder.() -> Unit = remember(navController, windowSizeClass, navHostState, onProductPlayClick) { {
        // Home, sections and search come first as plain destinations; the builders after them add
        // nested graphs or typed routes, and no two may register the same route.
        homeScreen(navController, windowSizeClass, navHostState, onProductPlayClick)
        discoveryScreen(navController, windowSizeClass, navHostState)
        productScreen(navController, windowSizeClass, navHostState, onProductPlayClick)
        accountGraph(navController, windowSizeClass, navHostState, onProductPlayClick)
        storeGraph(navController, windowSizeClass, navHostState)
        emailAuthGraph(navController, navHostState)
        webViewScreen(navHostState)
    } }
    // The start route must be one that the builder registers; homeScreen adds HOME.
    NavHost(navController, NavRoutes.Auth.HOME.route, modifier, builder = builder)
}
