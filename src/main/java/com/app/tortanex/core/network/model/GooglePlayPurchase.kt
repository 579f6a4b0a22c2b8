/*
 * Serializable record of one Google Play purchase tied to a user; SubscriptionId and ProductId
 * default to null when omitted.
 */
package com.app.tortanex.core.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GooglePlayPurchase(
    val OrderId: String,
    val PackageName: String,
    val PurchaseToken: String,
    val SubscriptionId: String? = null,
    val ProductId: String? = null,
    val UserId: String,
)
