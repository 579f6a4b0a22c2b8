/*
 * Picks a layout for the name editor from the window width class: compact windows get a
 * full-screen editor and every other width gets the smaller form. CompactEditNameContent builds a
 * dialog body with a title, the name input field, and a Cancel and an OK button. Cancel calls the
 * state's dismiss handler. OK stays disabled unless the name has changed and is not blank, and
 * when pressed it passes the state's current name to onSubmitNameChange.
 */
package com.app.tortanex.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.app.tortanex.R

@Composable
internal fun EditNameDialogContent(
    uiState: EditNameDialogState,
    onSubmitNameChange: (String) -> Unit
) {
    // Compact width shows the full-screen editor
    if (uiState.windowSizeClass == WindowWidthSizeClass.Compact) {
        // The remember call is keyed on uiState, so recompositions with the same state instance
        // reuse one dismiss reference instead of building a new one each time.
        val onDismiss = remember(uiState) { uiState::onDismissRequest }
        FullScreenEditName(
            uiState,
            onDismiss,
            onSubmitNameChange
        )
    } else {
        // Medium and Expanded width classes both land in this branch.
        CompactEditName(
            uiState,
            onSubmitNameChange
        )
    }
}

@Composable
internal fun CompactEditNameContent(
    uiState: EditNameDialogState,
    onSubmitNameChange: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.edit_name),
            style = MaterialTheme.typography.titleLarge
        )
        NameInputField(uiState, onSubmitNameChange)
        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The remember here keeps one dismiss reference for as long as uiState stays the same
            // instance.
            TextButton(onClick = remember(uiState) { uiState::onDismissRequest }) {
                Text(text = stringResource(android.R.string.cancel))
            }
            // Saving needs a changed, non-blank name
            val canSubmit = uiState.nameHasChanged && uiState.name.isNotBlank()
            // SubmitNameLambda reads uiState.name at click time, not when it is remembered, so the
            // cached object still submits the latest typed name. Changing either key builds a new
            // one.
            TextButton(
                onClick = remember(onSubmitNameChange, uiState) {
                    SubmitNameLambda(uiState, onSubmitNameChange)
                },
                enabled = canSubmit
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}
