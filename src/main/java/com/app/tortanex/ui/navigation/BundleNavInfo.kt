/*
 * Carries a bundle's id, with an optional title and language, as a serializable navigation
 * argument.
 */
package com.app.tortanex.ui.navigation

import com.app.tortanex.core.model.LanguageCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BundleNavInfo(
    @SerialName(value = "id") val uuid: String,
    @SerialName(value = "title") val name: String? = null,
    @SerialName(value = "lang") val langCode: LanguageCode? = null,
)
