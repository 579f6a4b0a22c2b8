/*
 * Sets the title only if the given entry is still the current back stack entry.
 */
package com.app.tortanex.ui.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

suspend fun notifyTitleIfCurrent(
    navController: NavController,
    entry: NavBackStackEntry,
    titleSetter: (String?) -> Unit,
    title: String,
) {
    // When the back stack is empty, the ids never match.
    if (navController.currentBackStackEntry?.id == entry.id) {
        titleSetter(title)
    }
}
