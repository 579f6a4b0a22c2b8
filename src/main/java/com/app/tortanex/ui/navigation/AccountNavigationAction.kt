package com.app.tortanex.ui.navigation

import androidx.navigation.NavHostController

// action picks the destination opened from the account menu
class AccountNavigationAction(
    private val navController: NavHostController,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        // Any action outside 0..7 opens sign-in, like 0 and 6.
        when (action) {
            // launchSingleTop stops a second sign-in entry from stacking when it is already on top.
            0 -> navController.navigate(NavRoutes.Auth.AUTH_GRAPH.route) { launchSingleTop = true }
            1 -> {
                navController.navigateToMyAccount()
            }
            2 -> {
                navController.navigate(NavRoutes.Auth.CONTINUE_WATCHING_HISTORY.route) {
                    launchSingleTop = true
                    // Popping history inclusively first leaves one history entry, not a copy on top
                    // of another.
                    popUpTo(NavRoutes.Auth.CONTINUE_WATCHING_HISTORY.route) { inclusive = true }
                }
            }
            3 -> navController.navigate(NavRoutes.Auth.FAVORITES.route) { launchSingleTop = true }
            // Settings and help open over my account, which their back pops with them.
            4 -> { navController.navigateToMyAccount(); navController.navigate(NavRoutes.Auth.SETTINGS.route) { launchSingleTop = true } }
            5 -> { navController.navigateToMyAccount(); navController.navigate(NavRoutes.Auth.HELP_SUPPORT.route) { launchSingleTop = true } }
            6 -> navController.navigate(NavRoutes.Auth.AUTH_GRAPH.route) { launchSingleTop = true }
            7 -> {
                navController.navigate(NavRoutes.Store.MY_SUBSCRIPTION.route) {
                    launchSingleTop = true
                    // The purchase entry and those above it are popped, with their state saved.
                    popUpTo(NavRoutes.Store.SUBSCRIPTION_PURCHASE.route) {
                        saveState = true
                        inclusive = true
                    }
                }
            }
            else -> navController.navigate(NavRoutes.Auth.AUTH_GRAPH.route) {
                launchSingleTop = true
                popUpTo(NavRoutes.Auth.AUTH_GRAPH.route) { inclusive = true }
            }
        }
    }
}
