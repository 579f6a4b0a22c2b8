package com.app.tortanex.ui.main

import androidx.navigation.NavHostController

/**
 * Holds the navigation controller that case 0 of TTAppKt$TTApp$9 passes to MainNavHost. It has no
 * other state; back goes up one screen.
 */
class TimelessAppState(
    val navController: NavHostController
) {
    /** The top bar's back arrow: up one screen. */
    fun onBack() = navController.navigateUp()
}
