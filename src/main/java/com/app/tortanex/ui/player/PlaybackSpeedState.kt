/*
 * Holds the selected playback speed together with the immutable list of speed options.
 */
package com.app.tortanex.ui.player

import kotlinx.collections.immutable.ImmutableList

data class PlaybackSpeedState(
    val speed: PlaybackSpeed,
    val options: ImmutableList<PlaybackSpeed>,
)
