/*
 * Builds the discover tab as a nested graph that starts at the discover list, along with the
 * browse-by screens and the typed product-list destinations for a language, a location or a
 * subcategory. Every screen gets the same title updater, and its clicks go through a
 * DiscoverNavigationExternalSyntheticLambda1 over the NavHostController whose number picks the
 * target. navigateToSubcategory pushes the SubcategoryInfo typed route that browseScreens
 * registers, narrowing the Long id with toInt.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navigate
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Location
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.home.HomeScreenComposable
import com.app.tortanex.ui.search.SearchResultItemContent

/** The discover tab: the group list, the topic/series/event/inspire/interview lists and the browse-by screens. */
fun NavGraphBuilder.discoveryScreen(navController: NavHostController, windowSizeClass: WindowSizeClass, navHostState: MainNavHostState) {
    // One title callback for every discover screen, also passed on to browseScreens.
    val updateTitle = titleUpdater(navHostState)
    // The start destination is the discover list, so navigating to DISCOVER_GRAPH shows it first.
    navigation(NavRoutes.Auth.DISCOVER.route, NavRoutes.Auth.DISCOVER_GRAPH.route) {
        // HomeScreenComposable id, route and the DiscoverNavigationExternalSyntheticLambda1 id its clicks go to
        listOf(Triple(9, NavRoutes.Auth.DISCOVER, 0), Triple(13, NavRoutes.Auth.SERIES, 8), Triple(10, NavRoutes.Auth.EVENTS, 9),
            Triple(11, NavRoutes.Auth.INSPIRE, 10), Triple(12, NavRoutes.Auth.INTERVIEWS, 11)).forEach { (id, route, click) ->
            composable(route.route, content = composableLambdaInstance(route.hashCode(), true,
                HomeScreenComposable(route, updateTitle, DiscoverNavigationExternalSyntheticLambda1(navController, click), id)))
        }
        // Topics uses the HomeScreenComposable constructor that also takes the window size class,
        // so it is registered outside the loop.
        composable(NavRoutes.Auth.TOPICS.route, content = composableLambdaInstance(-1186364554, true,
            HomeScreenComposable(updateTitle, windowSizeClass, DiscoverNavigationExternalSyntheticLambda1(navController, 7), 14)))
        // Registered inside the discover navigation block, so these destinations have the discover
        // graph as their parent.
        browseScreens(navController, updateTitle)
    }
}

/** Browse by language, country and year, and the product lists of one language, country, year or subcategory. */
fun NavGraphBuilder.browseScreens(navController: NavHostController, updateTitle: (String?) -> Any?) {
    // Same triple layout as in discoveryScreen: the screen id, the route and the click handler id.
    listOf(Triple(6, NavRoutes.Auth.BROWSE_BY_LANGUAGE, 2), Triple(7, NavRoutes.Auth.BROWSE_BY_COUNTRY, 5), Triple(8, NavRoutes.Auth.BROWSE_BY_YEAR, 3)).forEach { (id, route, click) ->
        composable(route.route, content = composableLambdaInstance(route.hashCode(), true,
            HomeScreenComposable(route, updateTitle, DiscoverNavigationExternalSyntheticLambda1(navController, click), id)))
    }
    // The single-year list takes the year as an Int path argument named by NavRoutes.Auth.ARG,
    // appended after the BROWSE_BY_YEAR route.
    composable(NavRoutes.Auth.BROWSE_BY_YEAR.route + "/{" + NavRoutes.Auth.ARG + "}", listOf(navArgument(NavRoutes.Auth.ARG) { type = NavType.IntType }),
        content = composableLambdaInstance(-1444870946, true,
            HomeScreenComposable(NavRoutes.Auth.ARG, updateTitle, DiscoverNavigationExternalSyntheticLambda1(navController, 4), 5)))
    // A product opened from a language list opens in that language.
    val openInLanguage = { language: Language, product: Product ->
        navController.navigateToProduct(product, LanguageCode(language.locale.locale.substringBefore("-")))
    }
    // Typed route: the Language value itself carries the arguments, and product clicks call
    // openInLanguage, which keeps the locale up to its first dash, so "pt-BR" opens the product as
    // "pt" while "en" stays "en".
    composable<Language>(content = composableLambdaInstance(-629196136, true, SearchResultItemContent(8, updateTitle, openInLanguage)))
    // Location lists send product clicks to the shared click lambda instead of openInLanguage, so
    // no language is forced on the product.
    composable<Location>(content = composableLambdaInstance(-629196137, true,
        SearchResultItemContent(9, updateTitle, DiscoverNavigationExternalSyntheticLambda1(navController, 6))))
    // Matched by the SubcategoryInfo type that navigateToSubcategory passes.
    composable<SubcategoryInfo>(content = composableLambdaInstance(-629196138, true,
        SearchResultItemContent(10, updateTitle, DiscoverNavigationExternalSyntheticLambda1(navController, 12))))
}

/** Opens the product list of subcategory [id]; [title] goes to the top bar. */
fun NavController.navigateToSubcategory(id: Long, title: String?) = navigate(SubcategoryInfo(id.toInt(), title)) { launchSingleTop = true }
