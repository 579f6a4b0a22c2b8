/*
 * Adds the language buttons to the home list. A keyless placeholder shows while loading, the
 * "languages" item once loaded, and the shared section error on failure.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.main.Languages

/** Adds the languages to browse by, one button each. */
internal fun LazyListScope.languagesSection(uiState: UiState, modifier: Modifier = Modifier, onLanguageClick: (Language) -> Unit) {
    when (uiState) {
        UiState.Loading -> item(content = `ComposableSingletons$LanguagesKt`.lambda_1)
        is UiState.Success<*> -> item("languages") {
            // A null data list shows as no buttons rather than failing.
            Languages(uiState.data as List<*>? ?: emptyList<Language>(), modifier.animateItem(), onLanguageClick)
        }
        is UiState.Error -> sectionError(uiState, modifier)
    }
}
