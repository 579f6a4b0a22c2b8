/*
 * Describes a subscription plan with its billing period, price and currency, all required.
 */
package com.app.tortanex.ui.store

import android.icu.util.Currency
import java.time.Period

data class SubscriptionPlan(
    val id: Id,
    val title: String,
    val period: Period,
    val price: Number,
    val currency: Currency,
)
