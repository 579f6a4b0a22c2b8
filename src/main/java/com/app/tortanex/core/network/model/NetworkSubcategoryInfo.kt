/*
 * Holds one subcategory decoded from JSON, with its locale code read from the title key.
 */
package com.app.tortanex.core.network.model

import com.app.tortanex.core.model.LocaleCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkSubcategoryInfo(
    val id: Long,
    @SerialName("title")
    val localeCode: LocaleCode,
    val name: String,
    val count: Int,
)
