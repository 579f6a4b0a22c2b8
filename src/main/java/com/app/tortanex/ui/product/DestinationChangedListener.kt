/*
 * Listens for navigation changes and, when the new destination's route differs from the stored
 * entry's route, removes that product's toolbar action button and resets the title.
 */
package com.app.tortanex.ui.product

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.app.tortanex.ui.navigation.MainNavHostState

internal class DestinationChangedListener(
    private val entry: NavBackStackEntry?,
    private val toolbarController: MainNavHostState,
    private val productId: String
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        navController: NavController,
        navDestination: NavDestination,
        args: Bundle?
    ) {
        // A null entry gives a null route, so any destination with a non-null route triggers the
        // cleanup.
        if (entry?.destination?.route != navDestination.route) {
            toolbarController.removeActionButton(productId)
            toolbarController.updateTitle(null)
        }
    }
}
