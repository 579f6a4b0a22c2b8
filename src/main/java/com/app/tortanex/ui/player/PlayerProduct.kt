/*
 * Gives the player one shape to read from, so it can play different kinds of items through one
 * code path; every member except id may be null.
 */
package com.app.tortanex.ui.player

import com.app.tortanex.core.model.Date
import com.app.tortanex.core.model.MediaTracks

/** Anything the player can play (a product, a livestream, a special offer), as the player shows it. */
interface PlayerProduct {
    /**
     * The only member that is never null.
     */
    val id: Long
    val name: String?
    val mediaId: String?
    val imageUrl: String?
    val description: String?
    val shareUrl: String?
    val mediaTracks: MediaTracks?
    val eventDate: Date?
    val subtitle: String?
    val oneLineQuote: String?
}
