@file:JvmName("NetworkBundleKt")

package com.app.tortanex.core.network.model

import kotlinx.serialization.json.Json

val json = Json {
  isLenient = true
  // Lets payloads carry keys this model lacks without failing decoding.
  ignoreUnknownKeys = true
  explicitNulls = false
}

/**
 * Decoded on first access only. The sample omits media, which is fine only because explicitNulls
 * is false, so the missing nullable key decodes as null.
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
