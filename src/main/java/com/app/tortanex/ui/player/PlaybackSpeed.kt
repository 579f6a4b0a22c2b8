/*
 * Defines the speed choices of the options sheet and the default among them.
 */
package com.app.tortanex.ui.player

import kotlinx.collections.immutable.persistentListOf

/** A playback speed the user can pick: the player's rate and how the menu shows it. */
data class PlaybackSpeed(val id: Int, val speed: Float, val label: String) {
    companion object {
        val DefaultSpeedOptions = persistentListOf(
            PlaybackSpeed(0, 0.5f, "0.5x"),
            PlaybackSpeed(1, 0.75f, "0.75x"),
            PlaybackSpeed(2, 1f, "Normal"),
            PlaybackSpeed(3, 1.25f, "1.25x"),
            PlaybackSpeed(4, 1.5f, "1.5x"),
            PlaybackSpeed(5, 2f, "2x"),
        )
        /**
         * Index 2 is the 1f "Normal" entry; reordering the list must keep this index pointing at
         * it.
         */
        val DefaultSpeed = DefaultSpeedOptions[2]
    }
}
