/*
 * Holds fixed composable content lambdas as fields of one object, so each is built once when the
 * object initializes and callers reuse the same instance rather than creating a new lambda on
 * every composition. The RowScope lambdas supply labels for button-style slots, mostly a single
 * Text read from string resources. The ColumnScope lambdas supply card bodies by calling
 * SettingsItem, HelpAndSupport or BuildInformation.
 */
package com.app.tortanex.ui.account

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tortanex.R

internal object ComposableSingletonsAccountRouteKtLambda1 {
    @JvmField
    val settingsItemCardContent: @Composable ColumnScope.() -> Unit = {
        SettingsItem()
    }

    @JvmField
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    /**
     * The Row centres its Text vertically. spacedBy adds 4 dp only between children, so a single
     * child gets no extra space.
     */
    @JvmField
    val addEmailAddressButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.add_email_address))
        }
    }

    @JvmField
    val addPhoneNumberButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.add_phone_number))
        }
    }

    /**
     * Unlike the other labels, this one sets titleMedium from the current MaterialTheme, so its
     * size follows the theme's typography.
     */
    @JvmField
    val logoutButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.logout),
            style = MaterialTheme.typography.titleMedium
        )
    }

    @JvmField
    val saveButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.save))
    }

    /**
     * Renders the same text as saveButtonText but is a separate field, so each use site references
     * its own instance.
     */
    @JvmField
    val secondSaveButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.save))
    }

    @JvmField
    val secondCancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    /**
     * This is the third separate field for the save label, following the same pattern as
     * secondSaveButtonText.
     */
    @JvmField
    val thirdSaveButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.save))
    }

    @JvmField
    val discardButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.discard))
    }

    @JvmField
    val thirdCancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    @JvmField
    val closeButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close))
    }

    @JvmField
    val fourthCancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    /**
     * Uses the same centred Row wrapper as the add-email and add-phone buttons, here around the
     * set-password string.
     */
    @JvmField
    val setPasswordButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.set_password))
        }
    }

    @JvmField
    val helpAndSupportCardContent: @Composable ColumnScope.() -> Unit = {
        HelpAndSupport()
    }

    /**
     * showBuildInformation is remembered state, so once set it stays true while this content
     * remains in composition and resets when the content leaves it. Both ListItem slots take
     * lambdas from another object rather than defining them inline.
     */
    @JvmField
    val buildInformationCardContent: @Composable ColumnScope.() -> Unit = {
        var showBuildInformation by remember { mutableStateOf(false) }
        val clickEnabled = remember { false }
        // A long press on the item reveals the build information.
        ListItem(
            headlineContent = `ComposableSingletons$SettingsScreenKt`.lambda_1,
            modifier = Modifier.combinedClickable(
                interactionSource = null,
                indication = null,
                enabled = clickEnabled,
                onLongClick = { showBuildInformation = true },
                onClick = {}
            ),
            trailingContent = `ComposableSingletons$SettingsScreenKt`.lambda_2
        )
        if (showBuildInformation) {
            // BuildInformation is composed below the ListItem, in the same column, only while the
            // flag is true.
            BuildInformation()
        }
    }
}
