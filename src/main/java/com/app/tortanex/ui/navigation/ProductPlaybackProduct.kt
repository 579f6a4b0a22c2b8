/*
 * Wraps a Product as a PlayerProduct, reading most values straight from it. The caller can pass a
 * ready share link and a language code, which change how shareUrl is built.
 */
package com.app.tortanex.ui.navigation

import com.app.tortanex.core.model.Date
import com.app.tortanex.core.model.MediaTracks
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.player.PlayerProduct

class ProductPlaybackProduct(
    val product: Product,
    val givenShareUrl: String?,
    val languageCode: String?
): PlayerProduct {

    override val id: Long
        get() = product.id
    /**
     * A blank or missing localizedTitle falls back to product.name, e.g. a title of "  " gives the
     * plain name.
     */
    override val name: String?
        get() = product.localizedTitle?.takeIf { it.isNotBlank() } ?: product.name
    override val mediaId: String?
        get() = product.mediaId
    override val imageUrl: String?
        get() = product.imageUrl
    override val description: String?
        get() = product.transcript
    override val shareUrl: String?
        get() = givenShareUrl ?: "https://media-app.example/${languageCode ?: product.preferredLanguage.substringBefore("-")}/product/${product.mediaId}"
    override val mediaTracks: MediaTracks?
        get() = product.mediaTracks

    override val eventDate: Date?
        get() = product.eventDate

    override val subtitle: String?
        get() = product.secondaryTitle

    override val oneLineQuote: String?
        get() = product.oneLineQuote
}
