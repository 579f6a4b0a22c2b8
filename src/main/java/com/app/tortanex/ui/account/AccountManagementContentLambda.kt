package com.app.tortanex.ui.account

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.home.UiState

// Restart lambda that recomposes the account management screen.
class AccountManagementContentLambda(
    private val uiState: UiState,
    private val contentFlags: Int,
    private val content1: (String) -> Unit,
    private val content2: (String) -> Unit,
    private val onAddEmailAddress: () -> Unit,
    private val onAddPhoneNumber: () -> Unit,
    private val lambda: () -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The incoming changed value is ignored. Only changedFlags gets bit 1 set; contentFlags is
     * passed through unchanged, and the two must not be swapped.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // Argument order must match AccountManagement exactly, because the two content
        // parameters share a type and would not be caught if swapped.
        AccountManagement(
            uiState,
            contentFlags,
            content1,
            content2,
            onAddEmailAddress,
            onAddPhoneNumber,
            lambda,
            modifier,
            composer,
            AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
        )
    }
}
