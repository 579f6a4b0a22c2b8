/*
 * Wraps a subscription offer token string in its own data class.
 */
package com.app.tortanex.data.billing

data class SubOfferToken(val value: String)
