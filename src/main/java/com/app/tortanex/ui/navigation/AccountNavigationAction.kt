package com.app.tortanex.ui.navigation

import androidx.navigation.NavHostController

// action picks the destination opened from the account menu
class AccountNavigationAction(
    private val navController: NavHostController,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        // Any action outside 0..7 falls back to the same Auth navigation as 2.
        when (action) {
            // launchSingleTop stops a second Orders entry from stacking when it is already on top.
            0 -> navController.navigate(NavRoutes.Orders.route) { launchSingleTop = true }
            1 -> {
                navController.navigateToMyAccount()
            }
            2 -> {
                navController.navigate(NavRoutes.Auth.route) {
                    launchSingleTop = true
                    // Popping Auth inclusively first leaves one Auth entry, not a copy on top of
                    // another.
                    popUpTo(NavRoutes.Auth.route) { inclusive = true }
                }
            }
            3 -> navController.navigate(NavRoutes.SignUp.route) { launchSingleTop = true }
            4 -> navController.navigate(NavRoutes.PurchasedCatalog.route) { launchSingleTop = true }
            5 -> navController.navigate(NavRoutes.BundleProducts.route) { launchSingleTop = true }
            6 -> navController.navigate(NavRoutes.Cart.route) { launchSingleTop = true }
            7 -> {
                navController.navigate(NavRoutes.Subscription.route) {
                    launchSingleTop = true
                    // The existing Subscription entry and those above it are popped, with their
                    // state saved.
                    popUpTo(NavRoutes.Subscription.route) {
                        saveState = true
                        inclusive = true
                    }
                }
            }
            else -> navController.navigate(NavRoutes.Auth.route) {
                launchSingleTop = true
                popUpTo(NavRoutes.Auth.route) { inclusive = true }
            }
        }
    }
}
