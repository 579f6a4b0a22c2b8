/*
 * Calls one of three edit-name composables again with the same state and submit callback. classId
 * picks the composable: 0 for CompactEditName, 1 for EditNameDialog and any other value for
 * NameInputField.
 */
package com.app.tortanex.ui.account

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl

// Restart lambda shared by the edit-name composables; classId picks the one to recompose.
class EditNameDialogLambda(
    private val uiState: EditNameDialogState,
    private val onSubmitNameChange: (String) -> Unit,
    private val changedFlags: Int,
    private val classId: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (classId) {
            0 -> {
                // In every branch the stored changedFlags, not the composer's changed argument, is
                // passed on. It is ORed with 1 so the lowest bit is set, then run through
                // updateChangedFlags.
                CompactEditName(
                    uiState,
                    onSubmitNameChange,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                )
            }
            1 -> {
                EditNameDialog(
                    uiState,
                    onSubmitNameChange,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                )
            }
            else -> {
                NameInputField(
                    uiState,
                    onSubmitNameChange,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                )
            }
        }
    }
}
