/*
 * Shows the app-language picker in two places. SelectAppLanguageScreen is the first-start picker,
 * which hands the choice to its caller with no close button. The settings LanguagesScreen stores
 * the choice in LanguagesViewModel, then closes. Both collect the view model's state and share the
 * inner LanguagesScreen. That screen shows LoadingLanguages until the state holds a
 * LanguagesViewModel.UiState, then the picker. LanguageItem draws one row of the list.
 */
package com.app.tortanex.ui.language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.app.tortanex.R
import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.account.SettingsListItemContent
import org.koin.androidx.compose.koinViewModel

// The language picker: the first-start screen, the settings sheet and their parts. The trailing
// composer, changed and defaults parameters let the compiled-form callers reach the same functions.

/** One language row: a radio mark, the localized name (after the region's flag when [showEmoji]) and the own name. */
@Composable
fun LanguageItem(language: Language, selected: Boolean, showEmoji: Boolean, onClick: (Language) -> Unit, composer: Composer? = null, changed: Int = 0) {
    // The flag is built from the part after the first '-' of the locale tag. Each of its two
    // letters is mapped into the Unicode regional indicator symbols, and a pair of these shows as
    // the region's flag. For "en-US", the part is "US"; 'U' is 20 places after 'A' and 'S' is 18,
    // so the symbols are 0x1F1E6 + 20 and 0x1F1E6 + 18. A tag with no '-' gives "", and a part
    // like "Hant" gives four letters; both leave flag null, so only the name shows.
    val flag = language.locale.locale.substringAfter('-', "").uppercase().takeIf { it.length == 2 && it.all { c -> c in 'A'..'Z' } }
        ?.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }?.joinToString("")
    // The row and its radio button call the same onClick, so tapping either selects the language.
    ListItem(
        headlineContent = { Text(if (showEmoji && flag != null) "$flag ${language.localizedName}" else language.localizedName) },
        modifier = Modifier.clickable { onClick(language) },
        supportingContent = { Text(language.name) },
        leadingContent = { RadioButton(selected = selected, onClick = { onClick(language) }) },
    )
}

/** The languages as a lazy list, [selected] marked. */
@Composable
fun LanguagesList(languages: List<Language>, selected: Language?, onLanguageSelected: (Language) -> Unit, modifier: Modifier? = null, showEmoji: Boolean = true,
    composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    LazyColumn(modifier ?: Modifier) { LanguagesListBuilder(languages, selected, showEmoji, onLanguageSelected)(this as LazyListIntervalContent) }
}

/** Shown while the languages load. */
@Composable
fun LoadingLanguages(modifier: Modifier? = null, composer: Composer? = null, changed: Int = 0) {
    // A given modifier replaces the default entirely, so the caller must add fillMaxSize itself if
    // it wants the spinner centred on the screen.
    Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
fun DoneButton(changed: Int, composer: Composer?, modifier: Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier, content = ComposableSingletonsLanguagePickerScreen.lambda1)
}

/** The picker over loaded languages: a title, the list and Done, which hands on the choice. */
@Composable
fun LanguageSelectScreen(uiState: LanguagesViewModel.UiState, onDone: (Language?) -> Unit, modifier: Modifier = Modifier, composer: Composer? = null, changed: Int = 0) {
    Box(modifier) { SettingsListItemContent(uiState, onDone, true)(currentComposer, 0) }
}

/** The settings sheet's picker: it stores the choice and closes. */
@Composable
fun LanguagesScreen(modifier: Modifier = Modifier, viewModel: LanguagesViewModel = koinViewModel(), onCancel: () -> Unit, showTopBar: Boolean = true,
    composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
    val uiState by viewModel.uiState.collectAsState()
    // The choice is stored before onCancel closes the sheet, so the close runs only after
    // selectLanguage has been called.
    LanguagesScreen(modifier, uiState, { language: Language? -> viewModel.selectLanguage(language); onCancel() }, showTopBar)
}

@Composable
fun LanguagesScreen(modifier: Modifier, uiState: UiState, onDone: (Language?) -> Unit, showTopBar: Boolean, composer: Composer? = null, changed: Int = 0) {
    // Any state that is not a Success holding a LanguagesViewModel.UiState leaves state null,
    // which shows the loading spinner.
    val state = (uiState as? UiState.Success<*>)?.data as? LanguagesViewModel.UiState
    Column(modifier) {
        // Closing keeps the stored choice.
        if (showTopBar) IconButton(onClick = { onDone(state?.selectedLanguage) }) { Icon(Icons.Filled.Close, stringResource(R.string.close)) }
        // weight(1f) gives the picker all height left under the close button.
        if (state == null) LoadingLanguages() else LanguageSelectScreen(state, onDone, Modifier.weight(1f))
    }
}

/** The first-start picker: full screen, the choice goes to [onSetAppLanguage]. */
@Composable
fun SelectAppLanguageScreen(onSetAppLanguage: (Language?) -> Unit, modifier: Modifier = Modifier, viewModel: LanguagesViewModel = koinViewModel(),
    composer: Composer? = null, changed: Int = 0) {
    val uiState by viewModel.uiState.collectAsState()
    // showTopBar is false, so no close button is shown and the picker itself is the only way on.
    LanguagesScreen(modifier, uiState, onSetAppLanguage, false)
}
