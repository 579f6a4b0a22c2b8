/*
 * Holds everything a product screen shows, from titles and metadata to tracks and allowed actions,
 * in an immutable data class.
 */
package com.app.tortanex.core.model

import kotlin.time.Duration

/**
 * A catalog item as the app shows it, mapped from NetworkProduct. mediaId is the media uuid the
 * repositories and routes use as the product id.
 */
data class Product(
    val id: Long,
    val mediaId: String,
    val name: String,
    val identityTitle: String,
    val localizedTitle: String? = null,
    val secondaryTitle: String?,
    val preferredLanguage: String,
    val offeredLanguages: LocaleCode,
    val type: Boolean?,
    val mediaType: MediaType,
    val isDemo: Boolean?,
    val download: String?,
    val duration: Duration?,
    val eventDate: Date?,
    val imageUrl: String,
    val metaDescription: String?,
    val metaKeywords: String?,
    val metaTitle: String?,
    val moreInfo: String?,
    val topic: String?,
    val oneLineQuote: String?,
    val publicationDate: String,
    val transcript: String?,
    val writeUp: String,
    val tags: List<Tag>?,
    val mediaTracks: MediaTracks,
    val actions: List<ActionType>,
) {
    /**
     * Availability depends only on whether the track lists have entries, not on mediaType or
     * actions, so a product can report both, either or neither.
     */
    val hasAudio: Boolean get() = mediaTracks.audioTracks.isNotEmpty()
    val hasVideo: Boolean get() = mediaTracks.videoTracks.isNotEmpty()
}
