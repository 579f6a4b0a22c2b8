package com.app.tortanex.data.billing

/**
 * Plans grouped by tier; equality compares both lists element by element.
 */
data class SubscriptionPlans(
    val classic: List<SubscriptionPlan>,
    val premier: List<SubscriptionPlan>
)
