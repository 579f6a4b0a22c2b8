/*
 * Binds one offer to a click callback, so invoking it passes that offer.
 */
package com.app.tortanex.ui.store

import com.app.tortanex.core.data.repository.bundles.SpecialOffer

internal class OfferClickAction(
    private val onOfferClick: (SpecialOffer) -> Unit,
    private val offer: SpecialOffer,
) : () -> Unit {
    override fun invoke() {
        onOfferClick(offer)
    }
}
