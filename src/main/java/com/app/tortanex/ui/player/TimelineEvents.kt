/*
 * Provides types for items placed on a livestream timeline and for what the timeline shows.
 * QuoteTimed is declared outside the sealed interface but still implements it, which Kotlin allows
 * within the same package and module.
 */
package com.app.tortanex.ui.player

import com.app.tortanex.core.model.Product

/** An item placed at a point of a livestream's timeline. */
sealed interface TimelineTimed {
    data class ProductTimed(val value: Product) : TimelineTimed
}

/** What the timeline shows for a timed item. */
sealed interface TimelineEvent {
    data class ProductEvent(val product: Product) : TimelineEvent
}

/** A quote placed at a point of a livestream's timeline. */
data class QuoteTimed(val quote: String) : TimelineTimed
