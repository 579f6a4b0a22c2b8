/*
 * Decoded response that pairs a filter with a product list that may be null.
 */
package com.app.tortanex.core.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LatestProducts(
    val filter: Filter,
    val data: List<NetworkProduct>?
)
