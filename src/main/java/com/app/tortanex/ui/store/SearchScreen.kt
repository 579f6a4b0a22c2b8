/*
 * Hosts the search content and keeps the search bar's own state. Whether the bar is active and
 * what has been typed both survive recreation through rememberSaveable, and the clear button's
 * visibility follows from the text. Clearing empties the text, then sends an empty query and a
 * null tag.
 */
package com.app.tortanex.ui.store

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.app.tortanex.core.model.Product
import com.app.tortanex.core.model.SearchItem
import com.app.tortanex.ui.search.SearchScreenContent
import com.app.tortanex.ui.search.SearchViewUiState

/** The search screen for [uiState]: the search bar keeps its own text and active state; clearing sends an empty query. */
@Composable
fun SearchScreen(uiState: SearchViewUiState, modifier: Modifier?, onSearchQueryChanged: (String) -> Unit, onSearchTagChanged: (SearchItem.Tag?) -> Unit,
    onProductClick: (Product) -> Unit, composer: Composer? = null, changed: Int = 0) {
    val isSearchActive = rememberSaveable { mutableStateOf(false) }
    // The text starts from uiState.query only on first composition; later query changes do not
    // overwrite what has been typed.
    val text = rememberSaveable { mutableStateOf(uiState.query ?: "") }
    val showClearButton = remember { derivedStateOf { text.value.isNotEmpty() } }
    Box(modifier ?: Modifier) {
        SearchScreenContent(uiState, isSearchActive, text, onSearchQueryChanged, onSearchTagChanged,
            { text.value = ""; onSearchQueryChanged(""); onSearchTagChanged(null) }, onProductClick, showClearButton)()
    }
}
