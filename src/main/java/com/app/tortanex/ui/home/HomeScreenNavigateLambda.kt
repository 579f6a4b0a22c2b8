package com.app.tortanex.ui.home

import androidx.navigation.NavHostController

import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.common.`DropdownKt$$ExternalSyntheticLambda1`
import com.app.tortanex.ui.home.section.HomeScreenSection
import com.app.tortanex.ui.main.`TTAppKt$TTApp$8$$ExternalSyntheticLambda0`
import com.app.tortanex.ui.navigation.BundleNavInfo
import com.app.tortanex.ui.navigation.LivestreamNavInfo
import com.app.tortanex.ui.navigation.NavRoutes
import com.app.tortanex.ui.navigation.`TopLevelNavigation$$ExternalSyntheticLambda3`

import kotlin.collections.MapsKt__MapsKt

/**
 * One navigation callback whose action is chosen by classId; p1 must be the type that branch casts
 * to, or a ClassCastException is thrown.
 */
class HomeScreenNavigateLambda(
    private val navController: NavHostController,
    private val classId: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when(classId) {
            // Product opens with no language code, unlike the two-argument product path in
            // HomeScreenNavigateUriLambda.
            0 -> MapsKt__MapsKt.navigateToProduct_TZfhhnM(navController, p1 as Product, null)
            // The livestream id is passed as its string form.
            1 -> navController.navigate(
                LivestreamNavInfo((p1 as Livestream).id.toString()),
                `TopLevelNavigation$$ExternalSyntheticLambda3`(20)
            )
            // Both uuid and display name travel in the route so the bundle screen can set its
            // title without a lookup.
            2 -> navController.navigate(
                BundleNavInfo(
                    uuid = (p1
                            as SpecialOffer).uuid,
                    name = p1.name
                ),
                `TopLevelNavigation$$ExternalSyntheticLambda3`(17))
            // Builds "<section route>/<enum name>", matching the enum argument type set by
            // HomeScreenEnumNavArgument.
            3 -> {
                navController.navigate(
                    "${NavRoutes.Auth.`INSTANCE$29`.route}/${(p1 as HomeScreenSection).name}",
                    `TTAppKt$TTApp$8$$ExternalSyntheticLambda0`(12)
                )
            }
            // Here the Language value itself is the navigation destination.
            4 -> navController.navigate(p1 as Language, `TopLevelNavigation$$ExternalSyntheticLambda3`(9))
            // Branches 5 and 6 ignore p1 entirely and go to the same store route.
            5 -> navController.navigate(
                NavRoutes.Store.`INSTANCE$2`.route,
                `DropdownKt$$ExternalSyntheticLambda1`(4, null)
            )
            6 -> {
                navController.navigate(
                    NavRoutes.Store.`INSTANCE$2`.route,
                    `DropdownKt$$ExternalSyntheticLambda1`(4, null)
                )
            }
            else -> navController.navigate(BundleNavInfo(
                uuid = (p1 as SpecialOffer).uuid,
                name = p1.name),
                `TopLevelNavigation$$ExternalSyntheticLambda3`(17)
            )
        }
    }
}
