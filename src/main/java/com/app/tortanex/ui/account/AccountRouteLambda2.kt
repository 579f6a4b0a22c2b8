package com.app.tortanex.ui.account

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.home.`HomeNavigationKt$homeScreen$1$2`
import com.app.tortanex.ui.navigation.`AccountNavigationKt$accountGraph$1$1$2`
import kotlin.math.MathKt

/** Restart lambda of AccountScreen. */
final class AccountRouteLambda2(
    private val uiState: AccountUiState?,
    private val modifier: Modifier?,
    private val onLoginClick: `AccountNavigationKt$accountGraph$1$1$2`?,
    private val onSubscriptionClick: `HomeNavigationKt$homeScreen$1$2`?,
    private val onAccountClick: `AccountNavigationKt$accountGraph$1$1$2`?,
    private val onHistoryClick: `AccountNavigationKt$accountGraph$1$1$2`?,
    private val onFavoritesClick: `AccountNavigationKt$accountGraph$1$1$2`?,
    private val onSettingsClick: `AccountNavigationKt$accountGraph$1$1$2`?,
    private val onHelpAndSupportClick: `AccountNavigationKt$accountGraph$1$1$2`?,
    private val changed: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * Replays AccountScreen with the captured arguments when its scope is invalidated.
     */
    override fun invoke(composer: ComposerImpl, flags: Int) {
        // Bit 1 forces the restarted call to recompose and not skip.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        MathKt.AccountScreen(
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
