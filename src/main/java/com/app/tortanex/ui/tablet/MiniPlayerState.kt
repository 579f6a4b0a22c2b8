/*
 * Immutable data for the mini player display; the empty companion object gives extension functions
 * a place to attach.
 */
package com.app.tortanex.ui.tablet

import com.app.tortanex.ui.player.Timeline

internal data class MiniPlayerState(
    val title: String,
    val isPlaying: Boolean,
    val thumbnailUrl: String?,
    val showThumbnail: Boolean,
    val timeline: Timeline,
) {
    companion object
}
