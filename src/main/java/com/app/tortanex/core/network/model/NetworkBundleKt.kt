/*
 * Decodes bundle JSON with one shared, tolerant Json setup, keeps a sample bundle that is parsed
 * on first use, and maps a decoded bundle to a SpecialOffer. The sample is decoded by the same
 * json instance, so it follows the same loose rules. asSpecialOffer gets purchase details from its
 * caller and wraps each HTML field only when that field is present.
 */
@file:JvmName("NetworkBundleKt")

package com.app.tortanex.core.network.model

import com.app.tortanex.core.data.repository.bundles.PurchaseDetails
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.data.repository.createMediaStream
import com.app.tortanex.core.data.repository.isValidUrl
import com.app.tortanex.core.model.HtmlText
import com.app.tortanex.core.model.Stage
import kotlinx.serialization.json.Json

/**
 * Every decode in this file uses this instance; the three flags below let server JSON with extra
 * or missing keys still decode.
 */
val json = Json {
  // Accepts loose JSON, such as unquoted strings, instead of failing.
  isLenient = true
  // Skips JSON keys that have no matching property instead of throwing.
  ignoreUnknownKeys = true
  // Decodes a missing key for a nullable property as null; the sample has no media key, so its
  // media is null and asSpecialOffer then gives an empty media list.
  explicitNulls = false
}

/**
 * Parsed on the first read only, then reused; a malformed sample would throw at that first read.
 */
val bundleSample by lazy {
  json.decodeFromString<NetworkBundle>(
    """
    {
        "id": 54,
        "tt_special_uuid": "b789f88c-ddb1-4ca5-cbf3-83b633df79b9",
        "tt_special_stage": "production",
        "languages_code": "en",
        "tt_name": "Sample Bundle ",
        "tt_secondary_title": "A gathering of those who rest and refresh their life with Timeless Today",
        "tt_image_url": "https://cdn.example/pm/tt_special/54/jO8qpTZpt1MJI8oG0rhI8DhSTI7xJ6mMaFQHswRX.jpg",
        "tt_html_description": null,
        "tt_html_description_2": null,
        "tt_html_description_3": null,
        "tt_one_line_quote": null,
        "tt_preview_url":"https://cdn.pixabay.com/video/2023/11/24/190412-887806356_large.mp4"
    }
    """.trimIndent()
  )
}

/**
 * Each media product gives its watch stream when the link is a valid URL; the stage is matched
 * by its key ignoring case and is null when unknown.
 */
fun NetworkBundle.asSpecialOffer(purchaseDetails: PurchaseDetails?): SpecialOffer = SpecialOffer(
  id = id,
  uuid = tt_special_uuid,
  stage = Stage.entries.find { it.key.equals(tt_special_stage, ignoreCase = true) },
  name = tt_name,
  subtitle = tt_secondary_title,
  preferredLanguage = languages_code,
  image = tt_image_url,
  description = tt_html_description?.let(::HtmlText),
  mediaDescription = tt_html_description_2?.let(::HtmlText),
  detailedDescription = tt_html_description_3?.let(::HtmlText),
  oneLineQuote = tt_one_line_quote,
  media = media.orEmpty().mapNotNull { createMediaStream(it.watch_url.link?.takeIf(String::isValidUrl), null) },
  previewUrl = createMediaStream(tt_preview_url?.takeIf(String::isValidUrl), null),
  purchaseDetails = purchaseDetails,
)
