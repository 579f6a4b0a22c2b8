/*
 * Sends the language's localized name to the title callback on first composition and again
 * whenever a different language is passed in.
 */
package com.app.tortanex.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.main.TTAppTitleCallback

@Composable
public fun BrowseByLanguageTitle(
    onTitleChanged: TTAppTitleCallback,
    language: Language,
) {
    LaunchedEffect(language) {
        onTitleChanged(language.localizedName)
    }
}
