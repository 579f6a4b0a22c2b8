/*
 * Models the tiers as a sealed hierarchy, so a when can match PayedSubscription and read the end
 * date and gateway of either paid tier.
 */
package com.app.tortanex.core.model

/** A user's subscription tier; the paid tiers carry their end date and payment gateway. */
sealed interface Subscription {
    data object Basic : Subscription

    sealed interface PayedSubscription : Subscription {
        val expireDate: Date
        val gateway: Gateway
    }

    data class Classic(override val expireDate: Date, override val gateway: Gateway) : PayedSubscription

    data class Premier(override val expireDate: Date, override val gateway: Gateway) : PayedSubscription
}
