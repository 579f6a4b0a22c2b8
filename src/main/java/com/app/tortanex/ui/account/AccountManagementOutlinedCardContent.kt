/*
 * Builds the body of the account card. It shows the name with an edit button, and the phone number
 * and email when present. It adds a set-password button when an email exists, and add buttons for
 * whichever contact detail is missing. It keeps no state of its own: the edit and set-password
 * buttons only flip the shared MutableState flags, leaving the owning screen to show the matching
 * dialog. The add buttons call the given callbacks directly.
 */
package com.app.tortanex.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.app.tortanex.R

/**
 * Implements a composable lambda with a ColumnScope receiver type, so an instance can be passed
 * straight as OutlinedCard content.
 */
class AccountManagementOutlinedCardContent(
    private val name: String,
    private val accountInfo: AccountInfo,
    private val showEditNameDialog: MutableState<Boolean>,
    private val showSetPasswordDialog: MutableState<Boolean>,
    private val onAddEmailAddress: () -> Unit,
    private val onAddPhoneNumber: () -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke(outlinedCard: ColumnScope) {
        // The column is 450dp wide including 16dp of padding on each side, which leaves 418dp for
        // its children.
        Column(
            modifier = Modifier
                .width(450.dp)
                .padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Tapping the edit icon sets the shared flag to true; the screen that owns the flag
            // then shows the edit-name dialog.
            ReadOnlyTextField(
                value = name,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(id = R.string.name)) },
                trailingIcon = {
                    val contentDescription = stringResource(id = R.string.edit_name)
                    IconButton(onClick = { showEditNameDialog.value = true }) {
                        Icon(Icons.Filled.Edit, contentDescription = contentDescription)
                    }
                }
            )

            // Shown only when the phone number is non-null. A null number leaves this field out,
            // and the add-phone button below appears instead.
            accountInfo.phoneNumber?.let {
                ReadOnlyTextField(
                    value = it,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(id = R.string.phone_number)) }
                )
            }

            // Shared sizing for the set-password and add buttons: 48dp tall and at least 220dp
            // wide.
            val notSetModifier = Modifier.height(48.dp).widthIn(min = 220.dp)
            accountInfo.email?.let {
                ReadOnlyTextField(
                    value = it,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(id = R.string.email_address)) }
                )

                // Offered only inside the email branch, so a password can be set only once an
                // email is present.
                OutlinedButton(
                    onClick = { showSetPasswordDialog.value = true },
                    modifier = notSetModifier.align(Alignment.CenterHorizontally),
                    shape = MaterialTheme.shapes.small
                ) {
                    Text(text = stringResource(id = R.string.set_password))
                }
            }
            
            // With 418dp of room, two add buttons need 220 + 16 + 220 = 456dp. So when both show,
            // they wrap onto separate rows 12dp apart.
            FlowRow(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // This check uses isNullOrBlank, while the let above checks only for null. An
                // email made of spaces therefore shows both the email field and this add button.
                if (accountInfo.email.isNullOrBlank()) {
                    Button(
                        onClick = onAddEmailAddress,
                        modifier = notSetModifier,
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(text = stringResource(id = R.string.add_email_address))
                    }
                }

                if (accountInfo.phoneNumber.isNullOrBlank()) {
                    Button(
                        onClick = onAddPhoneNumber,
                        modifier = notSetModifier,
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(text = stringResource(id = R.string.add_phone_number))
                    }
                }
            }
        }
    }
}
