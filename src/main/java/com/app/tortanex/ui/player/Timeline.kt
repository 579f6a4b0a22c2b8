/*
 * Bundles a player's timeline: the current progress as a Compose State, the total duration, and
 * flags for seeking and livestream status. Because progress is a State, readers can watch it
 * change without a new Timeline being built. The companion provides a default instance and a
 * sample instance.
 */
package com.app.tortanex.ui.player

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class Timeline(
    val progress: State<Duration>,
    val duration: TimelineDuration,
    val isSeekable: Boolean,
    val isLivestream: Boolean,
    val hasLivestreamEnded: Boolean
) {

    companion object {
        /**
         * The progress state in Empty is created once, so every holder of Empty shares the same
         * mutable state object.
         */
        val Empty = Timeline(
            progress = mutableStateOf(Duration.ZERO),
            duration = TimelineDuration.Unset,
            isSeekable = true,
            isLivestream = false,
            hasLivestreamEnded = false
        )

        val Preview = run {
            val mockProgress = mutableStateOf(10.toDuration(DurationUnit.SECONDS))
            val duration = 1.toDuration(DurationUnit.MINUTES)

            Timeline(
                progress = mockProgress,
                duration = TimelineDuration.Duration(duration),
                isSeekable = true,
                isLivestream = false,
                hasLivestreamEnded = false
            )
        }

        init {
            Preview.copy(isSeekable = false, isLivestream = true)
        }
    }
}
