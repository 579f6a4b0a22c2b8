/*
 * Registers the typed product, livestream, bundle and tag destinations, with web deep links that
 * open them directly. Link patterns come from productDeepLink and TopLevelNavigationLambda3, and
 * the custom argument types tell Navigation how to carry LanguageCode and LocaleCode values.
 * navigateToProduct builds a ProductInfo from the product's mediaId and name and pushes it with
 * launchSingleTop.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigate
import androidx.navigation.navDeepLink
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.Tag
import com.app.tortanex.ui.home.HomeScreenComposable
import com.app.tortanex.ui.main.TTAppFunctionReference
import com.app.tortanex.ui.search.SearchResultItemContent

/** The product, livestream, bundle and tag screens, with the web links that open them. */
fun NavGraphBuilder.productScreen(navController: NavHostController, windowSizeClass: WindowSizeClass, navHostState: MainNavHostState, onProductPlayClick: TTAppFunctionReference) {
    // Used by the livestream and bundle screens; the product screen gets navHostState itself.
    val updateTitle = titleUpdater(navHostState)
    // Three patterns, productDeepLink(0) to (2), all lead to the product screen;
    // languageCodeNavArgument types its language argument.
    composable<ProductInfo>(mapOf(languageCodeNavArgument), (0..2).map { navDeepLink(productDeepLink(it)) }) { entry ->
        ProductScreenContent(0, windowSizeClass, navController, navHostState, onProductPlayClick)(this, entry)
    }
    // Ids 18 and 19 give the livestream pattern on each of the two web hosts.
    composable<LivestreamNavInfo>(deepLinks = listOf(navDeepLink(TopLevelNavigationLambda3(18)), navDeepLink(TopLevelNavigationLambda3(19)))) { entry ->
        ProductScreenContent(1, windowSizeClass, navController, updateTitle, onProductPlayClick)(this, entry)
    }
    // Ids 14 and 15 give the bundle pattern on each host; the bundle info carries both a language
    // code and a nullable locale code, hence two type entries.
    composable<BundleNavInfo>(mapOf(languageCodeNavArgument, nullableLocaleCodeNavArgument),
        listOf(navDeepLink(TopLevelNavigationLambda3(14)), navDeepLink(TopLevelNavigationLambda3(15))),
        content = composableLambdaInstance(490427063, true, HomeScreenComposable(updateTitle, navController, onProductPlayClick, 15)))
    // Tags need no custom argument types; this screen gets the whole MainNavHostState rather than
    // the title updater.
    composable<Tag>(content = composableLambdaInstance(-629196135, true, SearchResultItemContent(11, navHostState, navController)))
}

/** Opens the product page of [product], in [languageCode] when given (callable from Java under this name). */
@JvmName("navigateToProduct")
fun NavController.navigateToProduct(product: Product, languageCode: LanguageCode?) =
    navigate(ProductInfo(product.mediaId, languageCode, product.name)) { launchSingleTop = true }
