// The compiled code's content lambda of the purchase button file; kind 1 is an error line under a field.
package com.app.tortanex.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

/**
 * The message and kind are fixed at construction, and every invoke draws the same text whatever
 * scope, composer or flags it receives.
 */
class `Buttons2Kt$PurchaseButton$1`(private val text: String, private val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The theme's error colour and bodySmall style make the line read as a field error.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        Text(text, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
}
