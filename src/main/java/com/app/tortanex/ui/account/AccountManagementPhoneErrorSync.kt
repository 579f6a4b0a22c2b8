/*
 * Copies the current phone error dialog, null included, into the shared message dialog state.
 */
package com.app.tortanex.ui.account

import androidx.compose.runtime.MutableState
import com.app.tortanex.ui.utils.MessageDialog

fun accountManagementPhoneErrorSync(
    phoneErrorMessage: MutableState<MessageDialog?>,
    messageDialog: MutableState<MessageDialog?>,
) {
    val value = phoneErrorMessage.value
    messageDialog.value = value
}
