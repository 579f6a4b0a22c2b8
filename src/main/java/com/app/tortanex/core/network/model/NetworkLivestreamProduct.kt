/*
 * Holds one livestream entry decoded from a network JSON payload, keeping its titles, images,
 * languages, access, dates and listen and watch URLs as raw values.
 */
package com.app.tortanex.core.network.model

import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.URL
import kotlinx.serialization.Serializable

/**
 * Property names are used verbatim as JSON keys, so renaming one breaks decoding. No property has
 * a default, so every key must be present; only the nullable ones accept null. Dates stay as
 * unparsed strings.
 */
@Serializable
data class NetworkLivestreamProduct(
    val id: Long,
    val tt_name: String?,
    val tt_secondary_title: String?,
    val tt_image: String,
    val tt_duration: String?,
    val tt_source_language: LocaleCode,
    val streaming_languages: List<LocaleCode>?,
    val languages_code: LocaleCode,
    val tt_access: String,
    val tt_livestream_utc_date: String,
    val tt_update_date: String,
    val tt_write_up: String,
    val tt_livestream_html_promo: String?,
    val tt_livestream_preview_video_url: String?,
    val listen_url: URL,
    val watch_url: URL,
    val livestream_communication: String?,
    val livestream_communication_2: String?,
    val livestream_communication_3: String?,
    val tt_one_line_quote: String?,
    val tt_livestream_stage: String,
    val tt_image_url: String
)
