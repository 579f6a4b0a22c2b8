/*
 * Registers home, the home sections and search directly on the host graph, outside any nested
 * graph. It also provides titleUpdater, which every graph builder calls to get the title callback
 * for its screens. Home and section screens get the play click reference and the
 * NavHostController; search gets only the controller and the title callback.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.app.tortanex.ui.home.HomeScreenComposable
import com.app.tortanex.ui.home.HomeScreenComposableDefault
import com.app.tortanex.ui.home.HomeScreenEnumNavArgument
import com.app.tortanex.ui.main.TTAppFunctionReference

/** The home screen, its sections ("home_section/<section>") and search. */
fun NavGraphBuilder.homeScreen(navController: NavHostController, windowSizeClass: WindowSizeClass, navHostState: MainNavHostState, onProductPlayClick: TTAppFunctionReference) {
    val updateTitle = titleUpdater(navHostState)
    // HOME is the host's start route, as MainNavHost sets it.
    composable(NavRoutes.Auth.HOME.route, content = composableLambdaInstance(-281414730, true,
        HomeScreenComposableDefault(NavRoutes.Auth.HOME, windowSizeClass, onProductPlayClick, updateTitle, navController)))
    // HomeScreenEnumNavArgument types the {section} segment; id 0 selects the section body of
    // HomeScreenComposable.
    composable(NavRoutes.Auth.HOME_SECTION.route + "/{section}", listOf(navArgument("section", HomeScreenEnumNavArgument)),
        content = composableLambdaInstance(872006197, true, HomeScreenComposable(updateTitle, navController, onProductPlayClick, 0)))
    // Search uses id 16 with the title callback typed as Any? to match this constructor.
    composable(NavRoutes.Auth.SEARCH.route, content = composableLambdaInstance(-281414730, true,
        HomeScreenComposable(NavRoutes.Auth.SEARCH, updateTitle as Any?, navController, 16)))
}

/** The bound reference to [MainNavHostState.updateTitle] that every screen gets to set the top bar title. */
internal fun titleUpdater(navHostState: MainNavHostState) =
    TTAppFunctionReference(1, navHostState, MainNavHostState::class.java, "updateTitle", "updateTitle(Ljava/lang/String;)V", 0, 23)
