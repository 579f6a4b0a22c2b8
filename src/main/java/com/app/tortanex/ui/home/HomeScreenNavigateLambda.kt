/*
 * Turns a click value into a navigation call on the NavHostController, with classId choosing both
 * the destination and how p1 is read. The destinations are a product, a livestream id, a bundle's
 * uuid and name, a home section name appended to a route, a language, or the subscription purchase
 * route. The cast of p1 fails at click time if the caller passes a type other than the one its
 * classId expects.
 */
package com.app.tortanex.ui.home

import androidx.navigation.NavHostController
import androidx.navigation.navigate

import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.common.DropdownLambda1
import com.app.tortanex.ui.home.section.HomeScreenSection
import com.app.tortanex.ui.main.TTAppLambdas
import com.app.tortanex.ui.navigation.BundleNavInfo
import com.app.tortanex.ui.navigation.LivestreamNavInfo
import com.app.tortanex.ui.navigation.NavRoutes
import com.app.tortanex.ui.navigation.TopLevelNavigationLambda3
import com.app.tortanex.ui.navigation.navigateToProduct


class HomeScreenNavigateLambda(
    private val navController: NavHostController,
    private val classId: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when(classId) {
            0 -> navController.navigateToProduct(p1 as Product, null)
            // The livestream's id is converted to a String for the typed LivestreamNavInfo route.
            1 -> navController.navigate(
                LivestreamNavInfo((p1 as Livestream).id.toString()),
                TopLevelNavigationLambda3(20)
            )
            2 -> navController.navigate(
                BundleNavInfo(
                    uuid = (p1
                            as SpecialOffer).uuid,
                    name = p1.name
                ),
                TopLevelNavigationLambda3(17))
            3 -> {
                // The section's enum name becomes the last path segment, so Latest gives the
                // HOME_SECTION route followed by "/Latest".
                navController.navigate(
                    "${NavRoutes.Auth.HOME_SECTION.route}/${(p1 as HomeScreenSection).name}",
                    TTAppLambdas.TTAppLambda12
                )
            }
            4 -> navController.navigate(p1 as Language, TopLevelNavigationLambda3(9))
            // Branches 5 and 6 ignore p1 entirely and go to the same subscription purchase route.
            5 -> navController.navigate(
                NavRoutes.Store.SUBSCRIPTION_PURCHASE.route,
                DropdownLambda1(4, null)
            )
            6 -> {
                navController.navigate(
                    NavRoutes.Store.SUBSCRIPTION_PURCHASE.route,
                    DropdownLambda1(4, null)
                )
            }
            else -> navController.navigate(BundleNavInfo(
                uuid = (p1 as SpecialOffer).uuid,
                name = p1.name),
                TopLevelNavigationLambda3(17)
            )
        }
    }
}
