/*
 * Shows a bottom sheet for picking one of several options. After the title comes one list row per
 * option, labelled with its toString and marked when it equals selected. A click on either the row
 * or the radio mark reports that option. Dismissing the sheet reports selected, so the caller sees
 * the choice unchanged and can close the sheet.
 */
package com.app.tortanex.ui.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.tortanex.ui.common.AppBottomSheet

/** A bottom sheet titled [title] with one radio row per option; picking one reports it, dismissing keeps [selected]. */
@Composable
fun SingleChoiceBottomSheet(title: String, options: List<Any?>, selected: Any?, modifier: Modifier?, onSelect: (Any?) -> Unit,
    composer: Composer? = null, changed: Int = 0) = AppBottomSheet({ onSelect(selected) }) { padding ->
    Column((modifier ?: Modifier).padding(padding)) {
        Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        options.forEach { option ->
            ListItem(headlineContent = { Text(option.toString()) }, modifier = Modifier.clickable { onSelect(option) },
                leadingContent = { androidx.compose.material3.RadioButton(selected = option == selected, onClick = { onSelect(option) }) })
        }
    }
}
