/*
 * Maps a numeric kind to one navigation step. Kind 2 pops the back stack, kind 1 opens phone
 * entry, and every other value, including 0 and 3, navigates to the auth graph with
 * launchSingleTop, which reuses an auth destination that is already on top instead of stacking
 * another copy.
 */
package com.app.tortanex.ui.navigation

import androidx.navigation.NavHostController

internal class ProductScreenNavAction(
    private val navController: NavHostController,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                navController.navigate(NavRoutes.Auth.AUTH_GRAPH.route) {
                    launchSingleTop = true
                }
            }
            1 -> {
                navController.navigateToPhoneEnter()
            }
            2 -> {
                navController.popBackStack()
            }
            3 -> {
                navController.navigate(NavRoutes.Auth.AUTH_GRAPH.route) {
                    launchSingleTop = true
                }
            }
            else -> {
                navController.navigate(NavRoutes.Auth.AUTH_GRAPH.route) {
                    launchSingleTop = true
                }
            }
        }
    }
}
