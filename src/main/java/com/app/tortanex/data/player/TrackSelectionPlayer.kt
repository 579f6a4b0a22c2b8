package com.app.tortanex.data.player

import androidx.media3.common.C
import androidx.media3.common.Tracks

/**
 * Lazy: groups are scanned only as the sequence is consumed, and each pass rereads the current
 * groups, keeping their original order.
 */
val Tracks.audios: Sequence<Tracks.Group>
    // Use the sequence builder to create a sequence of audio track groups.
    get() = sequence {

        // Loop through the indices of the track groups in the Tracks object.
        for (i in 0 until groups.size) {

            // Get the Tracks.Group object at the current index.
            val it = groups[i]

            // Check if the type of this group is TRACK_TYPE_AUDIO.
            if (it.type == C.TRACK_TYPE_AUDIO) {

                // If this is an audio track group, yield it to the sequence.
                yield(it)
            }
        }
    }

/**
 * Only TRACK_TYPE_TEXT groups count as subtitles; an empty Tracks or one without text groups
 * yields an empty sequence.
 */
val Tracks.subtitles: Sequence<Tracks.Group>
    // Use the sequence builder to create a sequence of subtitle track groups.
    get() = sequence {

        // Loop through the indices of the track groups in the Tracks object.
        for (i in 0 until groups.size) {

            // Get the Tracks.Group object at the current index.
            val it = groups[i]

            // Check if the type of this group is TRACK_TYPE_TEXT.
            if (it.type == C.TRACK_TYPE_TEXT) {

                // If this is a text track group, yield it to the sequence.
                yield(it)
            }
        }
    }
