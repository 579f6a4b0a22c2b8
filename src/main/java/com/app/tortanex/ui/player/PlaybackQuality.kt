/*
 * Models a selectable playback resolution with a display label and id.
 */
package com.app.tortanex.ui.player

import kotlinx.collections.immutable.persistentListOf

data class PlaybackQuality(
    val width: Int,
    val height: Int,
    val label: String,
    val id: Int,
) {
    companion object {
        /**
         * Auto carries Int.MAX_VALUE for both dimensions and id -1, and is the only default
         * option.
         */
        val Auto = PlaybackQuality(Int.MAX_VALUE, Int.MAX_VALUE, "Auto - Based on available bandwidth", -1)
        val DefaultQualityList = persistentListOf(Auto)
        val DefaultQuality = Auto
    }
}
