/*
 * Small Compose controls for the player: a favourite toggle and a fading clear button for a text
 * field. The toggle ignores the new checked value and calls onClick, so the caller's isFavorite
 * alone decides what is shown.
 */
package com.app.tortanex.ui.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.app.tortanex.R

/** The heart that adds an item to the favourites or takes it out; it shows whether the item is one. */
@Composable
fun FavoritesButton(isFavorite: Boolean, onClick: () -> Unit, modifier: Modifier) =
    IconToggleButton(checked = isFavorite, onCheckedChange = { onClick() }, modifier = modifier) {
        // The heart is filled when isFavorite is true and outlined otherwise; the content
        // description is the favourites string in both cases.
        Icon(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, stringResource(R.string.favorites))
    }

/** A text field's clear button, shown while there is text: it empties the text, then tells [onClear]. */
@Composable
fun AnimatedTrailingIcon(visible: Boolean, onValueChange: (String) -> Unit, onClear: () -> Unit) =
    AnimatedVisibility(visible, enter = fadeIn(), exit = fadeOut()) {
        // The text is emptied before onClear runs, so onClear sees the field already cleared.
        IconButton(onClick = { onValueChange(""); onClear() }) { Icon(Icons.Filled.Clear, null) }
    }
