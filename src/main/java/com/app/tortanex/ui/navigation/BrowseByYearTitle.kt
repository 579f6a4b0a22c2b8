/*
 * Sends the year as decimal text to the title callback, so 2019 becomes "2019", on entry and on
 * each change.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.app.tortanex.ui.main.TTAppTitleCallback

@Composable
public fun BrowseByYearTitle(
    onTitleChanged: TTAppTitleCallback,
    year: Int,
) {
    LaunchedEffect(year) {
        onTitleChanged("$year")
    }
}
