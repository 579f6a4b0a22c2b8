/*
 * Repeats one AccountDetails call with the captured callbacks, item counts and modifier, so the
 * details card can be composed again on its own. changed is passed with its lowest bit set; for
 * example, 2 becomes 3.
 */
package com.app.tortanex.ui.account

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

/** Restart lambda of AccountDetails. */
final class AccountRouteLambda6(
    private val onAccountClick: (() -> Unit)?,
    private val onHistoryClick: (() -> Unit)?,
    private val itemsInHistory: Int,
    private val onFavoritesClick: (() -> Unit)?,
    private val itemsInFavorites: Int,
    private val modifier: Modifier?,
    private val changed: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, flags: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        AccountDetails(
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
