/*
 * Turns a bundle's chosen stream into a playback action. Either invoke form wraps the offer and a
 * track set holding just that stream into a playback product, then passes it to onPlay. Only the
 * three-argument form with classId 1 and isPreview true asks for the preview.
 */
package com.app.tortanex.ui.home

import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.MediaStream
import com.app.tortanex.core.model.MediaTracks
import com.app.tortanex.ui.navigation.PlaybackProductFromSpecialOffer
import com.app.tortanex.ui.navigation.ProductAction

/**
 * Plays a bundle's media through onPlay: classId 1 is the preview (offer, stream, isPreview),
 * classId 2 the media itself (offer, stream).
 */
class BundlePlayLambda(private val onPlay: (ProductAction) -> Unit, private val classId: Int) :
    (SpecialOffer, MediaStream) -> Unit, (SpecialOffer, MediaStream, Boolean) -> Unit {

    override fun invoke(offer: SpecialOffer, stream: MediaStream) = play(offer, stream, ActionType.WATCH)

    /**
     * A classId of 2 with isPreview true still gives WATCH.
     */
    override fun invoke(offer: SpecialOffer, stream: MediaStream, isPreview: Boolean) =
        play(offer, stream, if (classId == 1 && isPreview) ActionType.WATCH_PREVIEW else ActionType.WATCH)

    private fun play(offer: SpecialOffer, stream: MediaStream, type: ActionType) {
        // The stream's language is listed when present; a null language leaves that list empty
        // through listOfNotNull.
        val tracks = MediaTracks(listOf(stream), emptyList(), listOfNotNull(stream.language), emptyList())
        onPlay(ProductAction(PlaybackProductFromSpecialOffer(offer, tracks), type))
    }
}
