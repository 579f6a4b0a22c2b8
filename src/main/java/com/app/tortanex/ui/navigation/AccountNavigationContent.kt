/*
 * Renders the screen for one account destination inside a navigation host. It first reports the
 * screen title through onTitleChanged, then shows the matching route composable, wired to the
 * shared NavHostController for its navigation.
 */
package com.app.tortanex.ui.navigation

import com.app.tortanex.ui.account.FavoritesRoute
import com.app.tortanex.ui.account.HelpAndSupportRoute
import com.app.tortanex.ui.account.SettingsRoute
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.app.tortanex.R

// destination: 0 = favorites, 1 = settings, otherwise help and support
class AccountNavigationContent(
    private val onTitleChanged: (String?) -> Any?,
    private val navController: NavHostController,
    private val destination: Int = 0,
) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        when (destination) {
            0 -> {
                // Only favorites passes the back stack entry along with its title.
                SetScreenTitleForEntry(onTitleChanged, navController, backStackEntry, R.string.favorites)
                // The provider lets favorites look up parent graph entries, and a product tap
                // opens that product with a null second argument.
                FavoritesRoute(
                    nestedEntry = BackStackEntryProvider(navController),
                    onProductClick = { navController.navigateToProduct(it, null) },
                )
            }
            1 -> {
                SetScreenTitle(R.string.account_settings, onTitleChanged)
                // Popping inclusively removes the my-account entry and everything above it, so
                // back leaves both this screen and my account.
                SettingsRoute(onBackPressed = { navController.popBackStack(NavRoutes.Auth.MY_ACCOUNT.route, true) })
            }
            else -> {
                SetScreenTitle(R.string.account_help_support, onTitleChanged)
                HelpAndSupportRoute(onBackPressed = { navController.popBackStack(NavRoutes.Auth.MY_ACCOUNT.route, true) })
            }
        }
    }
}
