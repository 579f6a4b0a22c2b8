/*
 * Finds the newest back stack entry whose destination matches a navigation graph's route, so a
 * nested screen can reach its parent graph's entry.
 */
package com.app.tortanex.ui.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph

class BackStackEntryProvider(private val navController: NavController) {
    fun getBackStackEntry(graph: NavGraph): NavBackStackEntry {
        // A graph without a route throws a NullPointerException here.
        val parent = graph.route!!
        // findLast returns the topmost match when the graph appears more than once.
        return navController.currentBackStack.value.findLast { it.destination.hasRoute(parent, it.arguments) }
            ?: throw IllegalArgumentException(
                "No destination with route $parent is on the NavController's back stack. The current destination is ${navController.currentDestination}"
            )
    }
}
