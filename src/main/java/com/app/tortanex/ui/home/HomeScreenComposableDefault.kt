/*
 * Draws the home screen for one Auth route. It first publishes the route's title for the given
 * back stack entry when there is one, then wires HomeRoute's click callbacks to destinations on
 * the NavHostController. Each HomeScreenNavigateLambda classId picks a destination: 0 product, 1
 * livestream, 2 bundle, 3 home section, 4 language. HomeScreenNavigateUriLambda with classId 0
 * falls to its default case and opens the web URL screen.
 */
package com.app.tortanex.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.app.tortanex.core.data.model.ContinueWatchingProduct
import com.app.tortanex.ui.main.TTAppFunctionReference
import com.app.tortanex.ui.navigation.NavRoutes
import com.app.tortanex.ui.navigation.SetScreenTitleForEntry


class HomeScreenComposableDefault(
    private val route: NavRoutes.Auth,
    private val windowSizeClass: WindowSizeClass,
    private val onProductPlayClick: TTAppFunctionReference,
    private val onTitleChanged: TTAppFunctionReference,
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        @Suppress("unused") int: Int
    ) {
        composer.startReplaceGroup(332395085)
        val titleRes = route.titleRes
        composer.startReplaceGroup(10722046)
        // Routes without a title resource set no title, and the inner group keeps this conditional
        // call in its own slot range.
        titleRes?.let { SetScreenTitleForEntry(onTitleChanged as (String?) -> Any?, navController, backStackEntry, it.id) }
        composer.end(false)
        val openProduct = HomeScreenNavigateLambda(navController, 0)
        composer.startReplaceGroup(10730690)
        val changed = composer.changed(onProductPlayClick)
        var onPlayClick = composer.rememberedValue()
        // This callback is rebuilt only when onProductPlayClick changes, so HomeRoute keeps the
        // same instance across recompositions. The navigation lambdas below are new instances on
        // every call.
        if (changed || onPlayClick === Composer.Empty) {
            onPlayClick = HomeScreenPlayLambda(onProductPlayClick, 2)
            composer.updateRememberedValue(onPlayClick)
        }
        composer.end(false)
        val openLivestream = HomeScreenNavigateLambda(navController, 1)
        val openBundle = HomeScreenNavigateLambda(navController, 2)
        val onUriClick = HomeScreenNavigateUriLambda(navController, 0)
        val openSection = HomeScreenNavigateLambda(navController, 3)
        val openLanguage = HomeScreenNavigateLambda(navController, 4)
        // The three nulls make HomeRoute take its view models from Koin.
        HomeRoute(
            windowSizeClass,
            null,
            null,
            null,
            openProduct,
            onPlayClick as (ContinueWatchingProduct) -> Unit,
            openLivestream,
            openBundle,
            onUriClick,
            openSection,
            openLanguage,
        )
        composer.end(false)
    }
}
