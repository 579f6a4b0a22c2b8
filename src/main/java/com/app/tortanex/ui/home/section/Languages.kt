package com.app.tortanex.ui.home.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.home.SectionTitle
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.home.horizontalRowPadding

/** Adds the languages to browse by, one button each. */
internal fun LazyListScope.languagesSection(uiState: UiState, modifier: Modifier = Modifier, onLanguageClick: (Language) -> Unit) {
    when (uiState) {
        UiState.Loading -> item(content = `ComposableSingletons$LanguagesKt`.lambda_1)
        is UiState.Success<*> -> item("languages") {
            @Suppress("UNCHECKED_CAST") val languages = uiState.data as List<Language>? ?: emptyList()
            Column(modifier.animateItem(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SectionTitle(stringResource(R.string.app_bar_browse_language), Modifier.padding(horizontal = horizontalRowPadding))
                LazyRow(contentPadding = PaddingValues(horizontal = horizontalRowPadding), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(languages.size, key = { languages[it].locale.locale }) {
                        OutlinedButton(onClick = { onLanguageClick(languages[it]) }) { Text(languages[it].localizedName) }
                    }
                }
            }
        }
        is UiState.Error -> sectionError(uiState, modifier)
    }
}
