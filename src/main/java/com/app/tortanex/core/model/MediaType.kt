/*
 * Serializes the two media kinds under the API's snake_case names through @SerialName.
 */
package com.app.tortanex.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MediaType {
    @SerialName("video_stream") VideoStream,
    @SerialName("audio_only") AudioOnly,
}
