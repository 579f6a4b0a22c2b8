/*
 * Describes a play request handed to the player: a PlayerProduct plus the action type, the start
 * progress, a live flag and an optional language. The secondary constructors wrap a catalog
 * Product in ProductPlaybackProduct, with null for its other two arguments. One takes the action
 * type; the other derives it from hasVideo to resume at a given progress.
 */
package com.app.tortanex.ui.navigation

import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.FloatProgress
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.Product
import com.app.tortanex.ui.player.PlayerProduct

/**
 * What the player is asked to play: the product, how (watch, listen, ...), from which point,
 * whether it is live, and in which language.
 */
data class ProductAction(
    val product: PlayerProduct,
    val actionType: ActionType,
    val playbackProgress: FloatProgress = FloatProgress(0f),
    val isLive: Boolean = false,
    val languageCode: LocaleCode? = null,
) {
    /**
     * Starts at progress 0, not live, with no language.
     */
    constructor(product: Product, type: ActionType) : this(ProductPlaybackProduct(product, null, null), type)

    /** Resumes a product where it was left: watched when it has video, else listened to. */
    constructor(product: Product, progress: FloatProgress) :
        this(ProductPlaybackProduct(product, null, null), if (product.hasVideo) ActionType.WATCH else ActionType.LISTEN, progress)

    /**
     * Null when no language was asked for.
     */
    val preferredLanguage: String? get() = languageCode?.locale
}
