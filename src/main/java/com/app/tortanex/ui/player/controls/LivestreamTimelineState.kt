/*
 * Works out how far a livestream's playback trails its live edge from the timeline's duration and
 * progress. It flags playback as behind once that lag passes a fixed tolerance.
 */
package com.app.tortanex.ui.player.controls

import com.app.tortanex.ui.player.Timeline
import com.app.tortanex.ui.player.TimelineDuration
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Where a livestream's playback stands against its live edge; read on each access, so it follows the progress. */
class LivestreamTimelineState(val hasLivestreamEnded: Boolean, val timeline: Timeline) {
    /** How far playback is behind the newest part of the stream. */
    val liveLag: Duration
        get() = when (val duration = timeline.duration) {
            is TimelineDuration.Duration -> (duration.value - timeline.progress.value).coerceAtLeast(Duration.ZERO)
            else -> Duration.ZERO
        }

    /** Further behind than the player's usual live offset (10 s) allows. */
    fun isBehindLiveEdge(): Boolean = liveLag > LIVE_EDGE_TOLERANCE

    /**
     * Prints the computed lag instead of the whole timeline.
     */
    override fun toString() = "LivestreamTimelineState(hasLivestreamEnded=$hasLivestreamEnded, liveLag=$liveLag)"

    private companion object {
        /**
         * For example, a duration of 180 s and progress of 155 s give a 25 s lag, which counts as
         * behind.
         */
        val LIVE_EDGE_TOLERANCE = 20.seconds
    }
}
