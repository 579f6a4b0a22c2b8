package com.app.tortanex.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "sub-category" may be absent or null, so subcategory is nullable; read
 * networkSubcategoryInfo instead.
 */
@Serializable
data class NetworkDiscoverGroup(
    @SerialName("category") val categoryName: String,
    @SerialName("sub-category") val subcategory: List<NetworkSubcategoryInfo>?
) {
    // Defaults to the sub-category list; not part of equals/hashCode/toString
    val networkSubcategoryInfo: List<NetworkSubcategoryInfo> = subcategory ?: emptyList()
}
