/*
 * Bundles the store's subscription tiers with a SubscriptionPlans value for the UI.
 */
package com.app.tortanex.ui.store

import com.android.billingclient.api.ProductDetails
import com.app.tortanex.data.billing.SubscriptionPlans

data class Subscriptions(
    val tiers: List<SubscriptionProduct>,
    val plans: SubscriptionPlans
)
