/*
 * Holds one product record as it arrives over the network, decoded by kotlinx.serialization.
 * Property names are used as the wire keys, since none has a @SerialName.
 */
package com.app.tortanex.core.network.model

import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.MediaType
import com.app.tortanex.core.model.Tag
import com.app.tortanex.core.model.URL
import kotlinx.serialization.Serializable

/**
 * Properties that are non-null and have no default, such as id, tt_name, tt_media_uuid and
 * tt_publishing_date, must be present in the payload, or decoding throws. URL, LocaleCode, Tag and
 * MediaType must each have a serializer for this class to compile.
 */
@Serializable
data class NetworkProduct(
    val id: Long,
    val listen_url: URL,
    val watch_url: URL,
    val subtitles: List<Subtitle>?,
    val audio_tracks: List<AudioTrack>?,
    val tags: List<Tag>?,
    val languages_code: LocaleCode,
    val tt_can_purchase: Boolean?,
    val tt_preview_url: String?,
    val tt_download_url: String?,
    val tt_duration: Long?,
    val tt_category: Int,
    val country: Int?,
    val tt_event_date: String?,
    val tt_ident_title: String,
    val tt_secondary_title: String?,
    val tt_image_url: String?,
    val tt_item_type: MediaType,
    val tt_media_uuid: String,
    val tt_meta_description: String?,
    val tt_meta_keywords: String?,
    val tt_meta_title: String?,
    val tt_more_info: String?,
    val tt_name: String,
    val tt_occasion: String?,
    val tt_one_line_quote: String?,
    val tt_publishing_date: String,
    val tt_source_language: LocaleCode,
    val tt_subscription: Boolean?,
    val tt_transcript: String?,
    val tt_write_up: String?,
)
