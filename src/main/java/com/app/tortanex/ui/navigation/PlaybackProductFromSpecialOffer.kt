/*
 * Presents a SpecialOffer bundle to the player as a PlayerProduct. The media tracks come from the
 * constructor rather than from the offer. The share link is built by createShareBundleUrl, which
 * takes the part of the offer's language locale before the first hyphen.
 */
package com.app.tortanex.ui.navigation

import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.model.Date
import com.app.tortanex.core.model.MediaTracks
import com.app.tortanex.ui.player.PlayerProduct

class PlaybackProductFromSpecialOffer(
    val offer: SpecialOffer,
    val tracks: MediaTracks
): PlayerProduct {

    /**
     * offer.id is converted with toLong to match the Long id this property declares.
     */
    override val id: Long
        get() = offer.id.toLong()
    override val name: String?
        get() = offer.name
    override val mediaId: String?
        get() = offer.uuid
    override val imageUrl: String?
        get() = offer.image
    /**
     * An offer supplies no description here, so this is always null.
     */
    override val description: String?
        get() = null
    override val shareUrl: String?
        get() = createShareBundleUrl(offer)
    override val mediaTracks: MediaTracks?
        get() = tracks

    /**
     * Offers carry no event date here, so this is always null.
     */
    override val eventDate: Date?
        get() = null

    override val subtitle: String?
        get() = offer.subtitle

    override val oneLineQuote: String?
        get() = offer.oneLineQuote


}

/** The web address of [offer]'s bundle page, in its language; the app opens it too. */
fun createShareBundleUrl(offer: SpecialOffer) =
    "https://media-app.example/${offer.preferredLanguage.locale.substringBefore("-")}/bundle/${offer.uuid}"
