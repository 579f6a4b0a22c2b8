/*
 * Click handler for an alert's positive button. It sets the shared dialog state to Empty before
 * running the optional callback, so a dialog the callback sets is not cleared afterwards.
 */
package com.app.tortanex.ui.account

import androidx.compose.runtime.MutableState
import com.app.tortanex.ui.utils.MessageDialog

// Closes the alert, then runs its positive-button callback if one is set.
class AlertPositiveAction(
    private val dialog: MessageDialog,
    private val messageDialog: MutableState<MessageDialog>,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // Both branches do the same work, whatever the classId.
        when (classId) {
            0 -> {
                messageDialog.value = MessageDialog.Empty
                (dialog as MessageDialog.Alert).onPositiveButtonClick?.invoke()
            }
            else -> {
                messageDialog.value = MessageDialog.Empty
                (dialog as MessageDialog.Alert).onPositiveButtonClick?.invoke()
            }
        }
    }
}
