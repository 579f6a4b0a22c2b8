/*
 * Defines shared Material 3 buttons for purchase, watch, listen and preview actions, plus outlined
 * and filled buttons that render a ProductAction. Each composable wraps Button or OutlinedButton
 * with the theme's small shape and a minimum height, and applies the caller's modifier before its
 * own height constraint. The two product-action wrappers only choose the container style and hand
 * their content to ProductActionButton, which lays out an optional icon and a string-resource
 * title in a row. Every onClick is passed straight to the underlying button and is never stored.
 */
package com.app.tortanex.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WatchLater
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.app.tortanex.R
import com.app.tortanex.core.model.ActionType
import com.app.tortanex.ui.livestream.copy
import com.app.tortanex.ui.product.ProductAction
import com.app.tortanex.ui.theme.material3.greyScale_800Primary
import com.app.tortanex.ui.theme.material3.redAction
import com.app.tortanex.ui.theme.material3.yellowAction
import com.app.tortanex.ui.product.FeatherIcons

/**
 * A top-level ProductAction built from the LISTEN type, the watch_btn title, the outlined film
 * icon and two lambdas with empty bodies.
 */
val productAction = ProductAction(
    ActionType.LISTEN,
    R.string.watch_btn,
    FeatherIcons.Outline.Film,
    { },
    { }
)

@Composable
fun PurchaseButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        modifier = modifier.heightIn(min = 48.dp),
        shape = MaterialTheme.shapes.small,
        onClick = onClick,
        contentPadding = ButtonDefaults.ContentPadding.copy(
            LocalLayoutDirection.current,
            start = 16.dp,
            end = 16.dp
        )
    ) {
        // Long purchase labels wrap to at most two lines and are then cut off with an ellipsis.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun WatchButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        modifier = modifier.heightIn(min = 48.dp),
        shape = MaterialTheme.shapes.small,
        onClick = onClick,
    ) {
        // Sizing the icon with ButtonDefaults.IconSize and spacing it with IconSpacing keeps the
        // icon and label in the standard Material icon-button layout.
        Icon(
            modifier = Modifier.size(ButtonDefaults.IconSize),
            imageVector = Icons.Filled.WatchLater,
            contentDescription = "Watch icon",
        )
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))

        // Unlike PurchaseButton, this label sets no maxLines or overflow, so a long string wraps
        // without being truncated.
        Text(
            text = stringResource(R.string.watch_btn),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun ListenButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        modifier = modifier.heightIn(min = 48.dp),
        shape = MaterialTheme.shapes.small,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = MaterialTheme.colorScheme.yellowAction,
            contentColor = greyScale_800Primary
        )
    ) {
        Text(
            text = stringResource(R.string.listen_btn),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun PreviewButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    OutlinedButton(
        modifier = modifier.heightIn(min = 48.dp),
        onClick = onClick,
        shape = MaterialTheme.shapes.small,
        border = BorderStroke(width = 1.dp, color = MaterialTheme.colorScheme.redAction),
        contentPadding = ButtonDefaults.ButtonWithIconContentPadding.copy(
            LocalLayoutDirection.current,
            start = 16.dp,
            end = 16.dp
        )
    ) {
        Text(
            text = stringResource(R.string.preview_btn),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun OutlinedProductActionButton(
    action: ProductAction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 52.dp),
        shape = MaterialTheme.shapes.small
    ) {
        ProductActionButton(action = action)
    }
}

@Composable
fun FilledProductActionButton(
    action: ProductAction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        modifier = modifier.defaultMinSize(minHeight = 52.dp),
        onClick = onClick,
        shape = MaterialTheme.shapes.small
    ) {
        // Uses the same content as OutlinedProductActionButton, so the two differ only in
        // container style.
        ProductActionButton(action = action)
    }
}

@Composable
fun ProductActionButton(
    action: ProductAction,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the action has no icon, both the icon and its spacer are skipped, so the title
        // starts at the row's leading edge.
        action.icon?.let {
            Icon(
                modifier = Modifier.size(ButtonDefaults.IconSize),
                imageVector = it,
                contentDescription = it.name
            )
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        }
        Text(
            text = stringResource(id = action.title),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
