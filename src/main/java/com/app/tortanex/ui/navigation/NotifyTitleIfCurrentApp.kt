/*
 * Updates the title through a non-null setter, only while the given entry is the current back
 * stack entry.
 */
package com.app.tortanex.ui.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

suspend fun notifyTitleIfCurrentApp(
    navController: NavController,
    entry: NavBackStackEntry,
    titleSetter: (String) -> Unit,
    title: String,
) {
    if (navController.currentBackStackEntry?.id == entry.id) {
        titleSetter(title)
    }
}
