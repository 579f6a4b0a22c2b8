/*
 * Models a dialog as either an Alert with title, message, button labels and click callbacks, or
 * Empty, meaning no dialog.
 */
package com.app.tortanex.ui.utils

sealed class MessageDialog {

    data class Alert(
        val title: String,
        val message: String,
        val positiveButtonText: String?,
        val negativeButtonText: String? = null,
        val onPositiveButtonClick: () -> Unit,
        val onNegativeButtonClick: (() -> Unit)? = null,
    ) : MessageDialog()

    data object Empty : MessageDialog()

}
