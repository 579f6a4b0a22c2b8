/*
 * Groups subscription plans into classic and premier lists, either possibly empty.
 */
package com.app.tortanex.data.billing

import com.app.tortanex.ui.store.SubscriptionPlan

data class SubscriptionPlans(
    val classic: List<SubscriptionPlan>,
    val premier: List<SubscriptionPlan>
)
