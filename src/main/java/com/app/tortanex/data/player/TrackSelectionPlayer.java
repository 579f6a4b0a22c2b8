/*
 * Media3 Player that also takes a TrackSelectionParameters object through its one added method.
 */
package com.app.tortanex.data.player;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

public interface TrackSelectionPlayer extends Player {
    void restoreTrackSelectionParameters(TrackSelectionParameters trackSelectionParams);
}
