// A price in its currency, as the user's locale writes it.
package com.app.tortanex.ui.common

import android.icu.text.NumberFormat
import android.icu.util.Currency

/**
 * Uses the default locale's currency pattern with [currency] set, e.g. 9.5 in USD under en-US
 * gives "$9.50".
 */
fun getFormatedPrice(price: Number, currency: Currency): String =
    NumberFormat.getCurrencyInstance().apply { this.currency = currency }.format(price)
