/*
 * Renders the text field of a Material 3 search bar, bound to state the caller owns. Typing writes
 * straight into text, submitting closes the search and reports the query, and the icons change
 * with whether the search is open.
 */
package com.app.tortanex.ui.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchBarInputField(
    text: MutableState<String>,
    isSearchActive: MutableState<Boolean>,
    onSearchQueryChanged: (String) -> Unit,
    expanded: Boolean,
    onSearchClear: () -> Unit,
    showClearButton: State<Boolean>
) {
    SearchBarDefaults.InputField(
        query = text.value,
        onQueryChange = remember(text) { { text.value = it } },
        onSearch = remember(isSearchActive, onSearchQueryChanged, text) { {
            // Closing the search first leaves text untouched, so the callback still receives the
            // submitted query.
            isSearchActive.value = false
            onSearchQueryChanged(text.value)
        } },
        expanded = expanded,
        onExpandedChange = remember(isSearchActive) { { isSearchActive.value = it } },
        enabled = true,
        placeholder = { Text(text = "Search") },
        leadingIcon = {
            if (isSearchActive.value) {
                // Back only collapses the search and leaves the typed text in place, so reopening
                // shows it again.
                IconButton(onClick = { isSearchActive.value = false }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            } else {
                Icon(Icons.Default.Search, contentDescription = null)
            }
        },
        trailingIcon = {
            // Clear button only while the search is open and there is text to clear
            if (isSearchActive.value && showClearButton.value) {
                // Clearing is left to the caller, because this field does not reset text on its
                // own.
                IconButton(onClick = onSearchClear) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    )
}
