/*
 * Describes one track inside a media3 Tracks snapshot by its group index, its index within that
 * group, a display name, a language and a selection flag.
 */
package com.app.tortanex.ui.player

import androidx.media3.common.Tracks

class TrackInformation(
    val tracks: Tracks,
    val trackGroupIndex: Int,
    val trackIndex: Int,
    val trackName: String,
    val language: String,
    val isSelected: Boolean,
) {
    /**
     * Equality ignores language, so two entries that differ only in language compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackInformation) return false

        if (tracks != other.tracks) return false
        if (trackGroupIndex != other.trackGroupIndex) return false
        if (trackIndex != other.trackIndex) return false
        if (trackName != other.trackName) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Looks the group up again in the stored Tracks, so the index must be within that snapshot's
     * groups.
     */
    fun getCurrentGroup(): Tracks.Group {
        return tracks.groups[trackGroupIndex]
    }

    fun getId() = "$trackName-$trackGroupIndex-$trackIndex"

    /**
     * Hashes only the group index, track index and name, a subset of the fields equals compares,
     * so equal objects still hash alike.
     */
    override fun hashCode(): Int {
        var result = trackGroupIndex
        result = 31 * result + trackIndex
        result = 31 * result + trackName.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackInformation(tracks=$tracks, trackGroupIndex=$trackGroupIndex, trackIndex=$trackIndex, trackName=$trackName, language=$language, isSelected=$isSelected)"
    }
}
