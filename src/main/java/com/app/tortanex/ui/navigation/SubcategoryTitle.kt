/*
 * Sends the subcategory name unchanged to the title callback on first composition and again
 * whenever the name changes.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.app.tortanex.ui.main.TTAppTitleCallback

@Composable
public fun SubcategoryTitle(
    onTitleChanged: TTAppTitleCallback,
    subcategoryName: String,
) {
    LaunchedEffect(subcategoryName) {
        onTitleChanged(subcategoryName)
    }
}
