/*
 * Callback with no arguments that opens the web URL screen at the default purchasing help URL,
 * with the given help title.
 */
package com.app.tortanex.ui.navigation

import androidx.navigation.NavHostController
import com.app.tortanex.core.data.repository.SupportUrlRepository

internal class PurchasingHelpAction(
    private val navController: NavHostController,
    private val helpTitle: String
) : () -> Unit {
    override fun invoke() {
        navigateToWebUrlScreen(
            navController,
            SupportUrlRepository.defaultPurchasingHelpUrl,
            helpTitle
        )
    }
}
