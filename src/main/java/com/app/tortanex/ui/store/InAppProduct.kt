/*
 * Describes an in-app product for display; price and currency may be absent.
 */
package com.app.tortanex.ui.store

import android.icu.util.Currency

data class InAppProduct(
    val id: Id.GooglePlayInAppProductId,
    val title: String,
    val price: Float?,
    val currency: Currency?,
)
