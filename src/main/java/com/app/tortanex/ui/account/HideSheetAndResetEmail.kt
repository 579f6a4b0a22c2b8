/*
 * Closes the account sheet in order: it hides it, resets the email flow to EnterEmail, then clears
 * the visible dialog.
 */
package com.app.tortanex.ui.account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.app.tortanex.ui.auth.ui.EmailAuthViewModel
import com.app.tortanex.ui.auth.ui.EmailStep

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideSheetAndResetEmail(
    sheetState: SheetState,
    emailAuthViewModel: EmailAuthViewModel,
    visibleFlow: MutableState<AccountDialog?>
) {
    // hide suspends until the sheet is hidden, so the later steps wait for it.
    sheetState.hide()
    emailAuthViewModel.emailScreenEmitter.submit(EmailStep.EnterEmail)
    visibleFlow.value = null
}
