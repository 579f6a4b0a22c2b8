package com.app.tortanex.ui.player

import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList

/**
 * The quality shown is kept with the options the user may choose from, so the two change together.
 */
internal data class PlaybackQualityState(
    val quality: PlaybackQuality,
    val options: AbstractPersistentList<PlaybackQuality>,
)
