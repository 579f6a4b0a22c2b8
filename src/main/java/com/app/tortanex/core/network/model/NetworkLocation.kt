/*
 * Describes one location as decoded from JSON by kotlinx.serialization.
 */
package com.app.tortanex.core.network.model

import com.app.tortanex.core.model.LocaleCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property reads from a differently named JSON key given by SerialName.
 */
@Serializable
class NetworkLocation(
    @SerialName("tt_countries_id")
    val id: Int,
    @SerialName("tt_name")
    val name: String,
    @SerialName("tt_ident_title")
    val locale: LocaleCode,
)
