/*
 * Routes a two-argument click either to the web URL screen or to a product page. classId fixes
 * which argument holds the Uri and which holds the String, and classId 2 expects them in the
 * reverse order of 1, 4 and the default.
 */
package com.app.tortanex.ui.home

import android.net.Uri

import androidx.navigation.NavHostController

import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.Product

import com.app.tortanex.ui.navigation.navigateToProduct
import com.app.tortanex.ui.navigation.navigateToWebUrlScreen

class HomeScreenNavigateUriLambda(
    val navController: NavHostController,
    private val classId: Int
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        when(classId) {
            1 -> navigateToWebUrlScreen(navController, p1 as Uri, p2 as String)
            2 -> navigateToWebUrlScreen(navController, p2 as Uri, p1 as String)
            // Opens the product page in the language given as p2.
            3 -> navController.navigateToProduct(
                p1 as Product,
                p2 as LanguageCode
            )
            4 -> navigateToWebUrlScreen(navController, p1 as Uri, p2 as String)
            else -> navigateToWebUrlScreen(navController, p1 as Uri, p2 as String)
        }
    }
}
