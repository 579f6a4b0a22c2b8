/*
 * Renders a bordered, full-width, single-line selector for a list of options and opens a Material
 * 3 exposed menu of them when tapped. The open or closed flag is local remembered state, and both
 * the anchor row and the menu read it. Picking an item reports that option through onSelected and
 * then closes the menu. The caller owns the selection, so the label changes only when the caller
 * passes a new selectedOption.
 */
package com.app.tortanex.ui.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

// Dropdown cho nhiều option
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> Dropdown(
    options: ImmutableList<T>,
    selectedOption: T?,
    onSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    labelMapper: (T?) -> String = { it?.toString().orEmpty() },
) {
    // Destructuring the MutableState yields the current Boolean and its setter, so calling
    // expand(true) or expand(false) writes the state and recomposes the box.
    val (expanded, expand) = remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expand(it) },
        modifier = modifier,
    ) {
        // The label is cached and recomputed only when selectedOption changes. A null selection
        // also goes through labelMapper, and the default mapper turns it into an empty string.
        val labelText = remember(selectedOption) { labelMapper(selectedOption) }

        // Animates the arrow between 0 and -180 degrees, so it points up while the menu is open.
        val rotate by animateFloatAsState(
            targetValue = if (expanded) -180f else 0f,
        )

        // With zero or one option there is nothing to choose, so both the arrow and the menu are
        // left out. For example, a list of size 1 shows only its label.
        val isExpandable = options.size > 1

        // menuAnchor ties this row to the menu's position and tap handling. PrimaryNotEditable
        // marks the row as a read-only trigger rather than a text field.
        Row(
            modifier = Modifier
                .sizeIn(minWidth = 60.dp, minHeight = 36.dp)
                .fillMaxWidth(1f)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.secondary,
                    shape = MaterialTheme.shapes.medium,
                )
                .menuAnchor(type = ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = labelText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (isExpandable) {
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer {
                        rotationZ = rotate
                    },
                )
            }
        }
        if (isExpandable) {
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expand(false) },
            ) {
                // Every option gets an item, including the one currently selected, and each item
                // is labelled with the same labelMapper.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = labelMapper(option),
                            )
                        },
                        onClick = {
                            onSelected(option)
                            expand(false)
                        },
                        trailingIcon = null,
                    )
                }
            }
        }
    }
}
