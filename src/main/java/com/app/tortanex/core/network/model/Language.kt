/*
 * Describes one language entry that is decoded from network JSON.
 */
package com.app.tortanex.core.network.model

import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.LocaleCode
import kotlinx.serialization.Serializable

/**
 * The snake_case property names are used directly as the JSON keys.
 */
@Serializable
data class Language(
    val code: LocaleCode,
    val name: String,
    val sort: Int,
    val tt_localized_name: String,
    val tt_short_code: LanguageCode,
)
