/*
 * Identifies a store item as nothing, a Google Play in-app product by SKU, or a subscription offer
 * by SKU, plan and token.
 */
package com.app.tortanex.ui.store

import com.app.tortanex.data.billing.Sku
import com.app.tortanex.data.billing.SubOfferToken

sealed interface Id {
    data object None : Id
    data class GooglePlayInAppProductId(
        val sku: Sku,
    ) : Id
    data class GooglePlaySubscriptionOfferId(
        val sku: Sku,
        val planId: String,
        val offerToken: SubOfferToken,
    ) : Id
}
