/*
 * Renders the account management screen from a UiState. Its invoke shows a centred spinner while
 * loading. On success it shows the account card, a logout button and up to two dialogs. The card
 * and the dialogs share two remembered Boolean flags: the card sets a flag to true to open a
 * dialog, and that dialog's dismiss or submit sets it back to false. Name and password changes,
 * logout and adding contact details are handed to the callbacks given to the constructor.
 */
package com.app.tortanex.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.app.tortanex.R
import com.app.tortanex.ui.home.UiState

class AccountManagementContent(
    private val uiState: UiState,
    private val windowWidthSizeClass: WindowWidthSizeClass,
    private val onSubmitNameChange: (String) -> Unit,
    private val onSubmitPassword: (String) -> Unit,
    private val onLogoutClick: () -> Unit,
    private val onAddEmailAddress: () -> Unit,
    private val onAddPhoneNumber: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when(uiState) {
            is UiState.Error -> {
            }
            is UiState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
            is UiState.Success<*> -> {
                // The success payload must be an AccountInfo or null; any other type makes this
                // cast throw a ClassCastException. Inside with, unqualified names such as name
                // resolve against the account.
                with(uiState.data as AccountInfo?) {
                    // A null payload returns from invoke, so nothing at all is drawn for this
                    // state.
                    this ?: return

                    /* Dialogs */
                    val showEditNameDialog = remember { mutableStateOf(false) }
                    val showSetPasswordDialog = remember { mutableStateOf(false) }

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        // The column is a fixed 700dp tall and scrolls. IntrinsicSize.Max makes it
                        // as wide as its widest child, here the card's fixed 450dp inner column,
                        // so the logout button's fillMaxWidth matches the card rather than the
                        // screen.
                        Column(
                            modifier = Modifier
                                .height(700.dp)
                                .verticalScroll(rememberScrollState())
                                .width(IntrinsicSize.Max),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The card gets the MutableState flags themselves, not their current
                            // values, so clicks inside the card can open the dialogs owned here.
                            OutlinedCard(
                                content = AccountManagementOutlinedCardContent(
                                    name = name,
                                    accountInfo = this@with,
                                    showEditNameDialog = showEditNameDialog,
                                    showSetPasswordDialog = showSetPasswordDialog,
                                    onAddEmailAddress = onAddEmailAddress,
                                    onAddPhoneNumber = onAddPhoneNumber
                                )
                            )

                            Spacer(Modifier.weight(1f))

                            Button(
                                onClick = onLogoutClick,
                                modifier = Modifier
                                    .height(48.dp)
                                    .fillMaxWidth(),
                                shape = MaterialTheme.shapes.small
                            ) {
                                Text(text = stringResource(id = R.string.log_out))
                            }
                        }
                    }

                    if (showEditNameDialog.value) {
                        // The dialog state is rebuilt when the name or the width class changes, so
                        // sourceName starts from the current name. Otherwise the same state object
                        // is kept across recompositions.
                        EditNameDialog(
                            editNameDialogState = remember(name, windowWidthSizeClass) {
                                EditNameDialogState(
                                    sourceName = name,
                                    windowSizeClass = windowWidthSizeClass,
                                    onDismiss = { showEditNameDialog.value = false }
                                )
                            },
                            onSubmit = remember(onSubmitNameChange) {
                                {
                                    // Submitting forwards the new name and then hides the dialog.
                                    // The wrapper is remembered per callback, so it keeps the same
                                    // identity while onSubmitNameChange is unchanged.
                                    onSubmitNameChange(it)
                                    showEditNameDialog.value = false
                                }
                            }
                        )
                    }

                    if (showSetPasswordDialog.value) {
                        SetPasswordDialog(
                            setPasswordDialogState = remember(name, windowWidthSizeClass) {
                                // This is keyed on name as well, so a name change also rebuilds
                                // this state even though it takes no name.
                                SetPasswordDialogState(
                                    windowSizeClass = windowWidthSizeClass,
                                    onDismiss = { showSetPasswordDialog.value = false }
                                )
                            },
                            onSubmit = remember(onSubmitPassword) {
                                {
                                    // Same order as the name dialog: forward the password first,
                                    // then hide the dialog.
                                    onSubmitPassword(it)
                                    showSetPasswordDialog.value = false
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
