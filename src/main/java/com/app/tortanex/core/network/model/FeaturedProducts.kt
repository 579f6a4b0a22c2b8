/*
 * Serializable pairing of a filter with its product list, which may be null.
 */
package com.app.tortanex.core.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FeaturedProducts(
    val filter: Filter,
    val data: List<NetworkProduct>?,
)
