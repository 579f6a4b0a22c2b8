/*
 * Pairs filter info with a product list that may be null.
 */
package com.app.tortanex.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Subcategory(
    val filter: FilterInfo,
    val data: List<NetworkProduct>?,
)
