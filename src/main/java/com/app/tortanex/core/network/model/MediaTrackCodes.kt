package com.app.tortanex.core.network.model

import kotlinx.serialization.Serializable

/** An audio track's language, sent in JSON as the bare code, e.g. "en". */
@Serializable
@JvmInline
value class AudioTrack(val languageCode: String)

/** A subtitle track's language, sent in JSON as the bare code. */
@Serializable
@JvmInline
value class Subtitle(val languageCode: String)
