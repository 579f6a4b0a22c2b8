package com.app.tortanex.ui.account

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.navigation.`AccountNavigationKt$accountGraph$1$1$2`
import kotlin.math.MathKt

/** Restart lambda of AccountDetails. */
final class AccountRouteLambda6(
    private val onAccountClick: `AccountNavigationKt$accountGraph$1$1$2`?,
    private val onHistoryClick: `AccountNavigationKt$accountGraph$1$1$2`?,
    private val itemsInHistory: Int,
    private val onFavoritesClick: `AccountNavigationKt$accountGraph$1$1$2`?,
    private val itemsInFavorites: Int,
    private val modifier: Modifier?,
    private val changed: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * Replays AccountDetails, passing the two item counts through without change.
     */
    override fun invoke(composer: ComposerImpl, flags: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        MathKt.AccountDetails(
            onAccountClick,
            onHistoryClick,
            itemsInHistory,
            onFavoritesClick,
            itemsInFavorites,
            modifier,
            composer,
            updateChangedFlags)
    }
}
