/*
 * Pairs an in-app purchase SKU with whether it was bought.
 */
package com.app.tortanex.core.data.repository.bundles

data class PurchaseDetails(
    val iapSku: String,
    val hasBeenPurchased: Boolean
)
