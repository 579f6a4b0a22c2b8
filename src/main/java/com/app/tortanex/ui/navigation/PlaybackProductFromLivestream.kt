/*
 * Adapts a Livestream to PlayerProduct for the player; most properties read through to the wrapped
 * livestream on each access.
 */
package com.app.tortanex.ui.navigation

import com.app.tortanex.core.model.Date
import com.app.tortanex.core.model.Livestream
import com.app.tortanex.core.model.MediaTracks
import com.app.tortanex.ui.player.PlayerProduct

class PlaybackProductFromLivestream(
    val livestream: Livestream
): PlayerProduct {

    override val id: Long
        get() = livestream.id
    /**
     * With no livestream name, the fixed text "Livestream" is used, so this never returns null.
     */
    override val name: String
        get() = livestream.name ?: "Livestream"
    override val mediaId: String?
        get() = livestream.mediaUUiD
    override val imageUrl: String?
        get() = livestream.imageUrl
    override val description: String?
        get() = livestream.writeUp
    /**
     * Keeps only the part of preferredLanguage before the first hyphen, e.g. "en-US" gives "en",
     * so the link path is /en/home/livestream/ followed by the id.
     */
    override val shareUrl: String?
        get() = "https://media-app.example/${livestream.preferredLanguage.substringBefore("-")}/home/livestream/${livestream.id}"
    override val mediaTracks: MediaTracks?
        get() = livestream.mediaTracks

    /**
     * Unlike the other properties, this is read once on first access and then cached by lazy.
     */
    override val eventDate: Date?
        by lazy { livestream.eventDate }

    override val subtitle: String?
        get() = livestream.subtitle

    override val oneLineQuote: String?
        get() = livestream.oneLineQuote
}
