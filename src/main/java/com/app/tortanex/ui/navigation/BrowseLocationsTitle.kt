/*
 * Sends the location string unchanged as the top bar title on first composition and whenever it
 * changes.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.app.tortanex.ui.main.TTAppTitleCallback

@Composable
public fun BrowseLocationsTitle(
    onTitleChanged: TTAppTitleCallback,
    location: String,
) {
    LaunchedEffect(location) {
        onTitleChanged(location)
    }
}
