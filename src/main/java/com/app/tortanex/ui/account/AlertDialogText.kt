/*
 * Renders one text slot of an alert dialog, picking the title when classId is 0 and the message
 * for any other value. The dialog is cast to MessageDialog.Alert each time the text is composed,
 * so both branches require an Alert and never handle other MessageDialog kinds. Both branches call
 * the same Text function with the same arguments and differ only in the string passed.
 */
package com.app.tortanex.ui.account

import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import com.app.tortanex.ui.utils.MessageDialog

// Shows the alert's title (classId 0) or its message.
class AlertDialogText(
    private val dialog: MessageDialog,
    private val classId: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (classId) {
            0 -> {
                // Drawing is skipped only when the masked changed flags equal 2 and the composer
                // reports skipping. Otherwise the title is drawn again.
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the title string is passed in, and the same trailing values are used in
                    // both branches.
                    TextKt.Text__4IGK_g(
                        (dialog as MessageDialog.Alert).title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
            else -> {
                // Same skip test as the title branch, so the message is not redrawn while the
                // composer is skipping.
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        (dialog as MessageDialog.Alert).message,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
        }
    }
}
