/*
 * Holds the selected playback quality together with the list of available quality options.
 */
package com.app.tortanex.ui.player

import kotlinx.collections.immutable.PersistentList

data class PlaybackQualityState(
    val quality: PlaybackQuality,
    val options: PersistentList<PlaybackQuality>,
)
