/*
 * Holds every PasswordField argument so that the field can be called again with the same values.
 * invoke passes these values to PasswordField in its parameter order. The stored changedFlags has
 * its lowest bit set before it is passed, and flagsExtra is passed as it is.
 */
package com.app.tortanex.ui.account

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambdaImpl

// Restart lambda that recomposes the password field.
class PasswordFieldLambda(
    private val modifier: Modifier,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val label: String,
    private val hint: String?,
    private val errorMessage: String,
    private val isError: Boolean,
    private val trailingIcon: Function2<Composer, Int, Unit>?,
    private val iconFlags: Int,
    private val onImeAction: ((Any?) -> Unit)?,
    private val changedFlags: Int,
    private val flagsExtra: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The changed value from the composer is not used here.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // A null trailing icon stays null. Any other icon is wrapped in a new ComposableLambdaImpl
        // with key 0 on every call.
        PasswordField(
            modifier,
            value,
            onValueChange,
            label,
            hint,
            errorMessage,
            isError,
            trailingIcon?.let { ComposableLambdaImpl(0, it, false) },
            iconFlags,
            onImeAction,
            composer,
            AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
            flagsExtra,
        )
    }
}
