/*
 * Pairs a stream URL with a language that may be null, and can be serialized and passed through
 * Android parcels.
 */
package com.app.tortanex.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MediaStream(
    val url: String,
    val language: LanguageCode?
) : Parcelable
