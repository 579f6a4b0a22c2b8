package com.app.tortanex.data.player

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks

// Extension function for TrackGroup class that returns a Sequence of Format objects.
fun TrackGroup.formats(): Sequence<Format> = sequence {
    // Loop through the indices of the formats in the TrackGroup.
    for (i in 0 until length) {
        // Get the Format object at the current index and yield it.
        yield(getFormat(i))
    }
}

// Extension function for Tracks.Group class to extract Format objects.
fun Tracks.Group.formats(): Sequence<Format> = sequence {
    // Loop through the indices of the formats in the Tracks.Group.
    for (i in 0 until length) {
        // Get the track Format object at the current index and yield it.
        yield(getTrackFormat(i))
    }
}
