package com.app.tortanex.core.model

import java.time.ZoneId

/** A livestream event as the app shows it, mapped from NetworkLivestreamProduct. */
data class Livestream(
    val id: Long,
    val name: String?,
    val subtitle: String?,
    val duration: String?,
    val accessLevel: Access,
    val oneLineQuote: String?,
    val imageUrl: String?,
    val mediaUUiD: String?,
    val writeUp: String?,
    val mediaTracks: MediaTracks,
    val sourceLanguage: LocaleCode,
    val preferredLanguage: String,
    val streamingLanguages: List<LocaleCode>,
    val livestreamStage: Stage?,
    val livestreamDate: java.util.Date,
    val livestreamPromo: String?,
    val livestreamCommunication: String?,
    val livestreamCommunication2: String?,
    val livestreamCommunication3: String?,
    val actions: List<ActionType>,
) {
    /** The calendar day of the event in the device's time zone. */
    val eventDate: Date
        get() = livestreamDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().let { Date(it.year, it.monthValue, it.dayOfMonth) }
}
