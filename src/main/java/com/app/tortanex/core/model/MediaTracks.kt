package com.app.tortanex.core.model

/** The streams of a product or livestream, and the languages offered for audio and subtitles. */
data class MediaTracks(
    val videoTracks: List<MediaStream>,
    val audioTracks: List<MediaStream>,
    val audioLanguages: List<LanguageCode>,
    val subtitleLanguages: List<LanguageCode>,
)
