package com.app.tortanex.ui.bundles

import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.ui.store.InAppProduct

/**
 * Holds a special offer along with its corresponding in-app product (if available).
 */
data class SpecialOfferInfo(
    val offer: SpecialOffer,
    val inAppProduct: InAppProduct?,
)
