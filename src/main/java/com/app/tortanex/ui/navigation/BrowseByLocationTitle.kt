/*
 * Sends the location string unchanged to the title callback on first composition and again
 * whenever the location changes.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.app.tortanex.ui.main.TTAppTitleCallback

@Composable
public fun BrowseByLocationTitle(
    onTitleChanged: TTAppTitleCallback,
    location: String,
) {
    LaunchedEffect(location) {
        onTitleChanged(location)
    }
}
