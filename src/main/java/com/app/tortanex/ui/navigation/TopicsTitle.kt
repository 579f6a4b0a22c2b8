/*
 * Sends the given title unchanged to the title callback on first composition and whenever the
 * title changes.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.app.tortanex.ui.main.TTAppTitleCallback

@Composable
public fun TopicsTitle(
    onTitleChanged: TTAppTitleCallback,
    title: String,
) {
    LaunchedEffect(title) {
        onTitleChanged(title)
    }
}
