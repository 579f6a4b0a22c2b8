/*
 * Repeats one AccountScreen call with the nine captured arguments and a given composer, so the
 * screen can be composed again without its caller.
 */
package com.app.tortanex.ui.account

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

/** Restart lambda of AccountScreen. */
final class AccountRouteLambda2(
    private val uiState: AccountUiState?,
    private val modifier: Modifier?,
    private val onLoginClick: (() -> Unit)?,
    private val onSubscriptionClick: (() -> Unit)?,
    private val onAccountClick: (() -> Unit)?,
    private val onHistoryClick: (() -> Unit)?,
    private val onFavoritesClick: (() -> Unit)?,
    private val onSettingsClick: (() -> Unit)?,
    private val onHelpAndSupportClick: (() -> Unit)?,
    private val changed: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, flags: Int) {
        // changed is passed on with its lowest bit set; for example, 4 becomes 5 before
        // updateChangedFlags.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        AccountScreen(
            uiState,
            modifier,
            onLoginClick,
            onSubscriptionClick,
            onAccountClick,
            onHistoryClick,
            onFavoritesClick,
            onSettingsClick,
            onHelpAndSupportClick,
            composer,
            updateChangedFlags)
    }
}
