/*
 * Orders TrackGroups ascending by their integer track type, ignoring every other field.
 */
package com.app.tortanex.ui.player

import androidx.media3.common.TrackGroup
import java.util.Comparator

internal class TrackSortComparator: Comparator<TrackGroup> {
    override fun compare(o1: TrackGroup, o2: TrackGroup): Int =
        compareValues(o1.type, o2.type)
}
