/*
 * Keeps only the click callback and changed mask needed to call the card again when Compose
 * restarts it. Any nonzero classId picks the vertical card.
 */
package com.app.tortanex.ui.store

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags

// Restarts the horizontal (classId 0) or vertical subscriptions card.
@OptIn(InternalComposeApi::class)
internal class SubscriptionsCardRestartLambda(
    private val classId: Int,
    private val onSubscriptionClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Throws ClassCastException if composer is not a ComposerImpl.
        val composerImpl = composer as ComposerImpl
        // The low bit forces the restarted call, so changed 0b0100 becomes 0b0101.
        val updatedFlags = updateChangedFlags(flags = changed or 0b0001)
        when (classId) {
            0 -> SubscriptionsHorizontalCard(
                onSubscriptionClick,
                composerImpl,
                updatedFlags,
            )

            else -> SubscriptionsVerticalCard(
                onSubscriptionClick,
                composerImpl,
                updatedFlags,
            )
        }
    }
}
