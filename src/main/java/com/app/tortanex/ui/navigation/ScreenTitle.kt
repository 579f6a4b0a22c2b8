/*
 * Pushes a screen's string resource title to a callback from a LaunchedEffect, once for each
 * distinct title value.
 */
package com.app.tortanex.ui.navigation

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** Puts the string [titleRes] in the top bar while this screen is composed. */
@Composable
fun SetScreenTitle(@StringRes titleRes: Int, onTitleChanged: (String?) -> Any?) {
    val title = stringResource(titleRes)
    // Keyed on the resolved text, so a locale change that alters it sends the new title.
    LaunchedEffect(title) { deliverTitleFromInvoke3({ onTitleChanged(it) }, title) }
}

/** Same, but only while [entry] is the top of the back stack. */
@Composable
fun SetScreenTitleForEntry(onTitleChanged: (String?) -> Any?, navController: NavController, entry: NavBackStackEntry, @StringRes titleRes: Int) {
    val title = stringResource(titleRes)
    // notifyTitleIfCurrent compares entry with the controller's state, so a screen hidden behind
    // another cannot overwrite the title.
    LaunchedEffect(title) { notifyTitleIfCurrent(navController, entry, { onTitleChanged(it) }, title) }
}
