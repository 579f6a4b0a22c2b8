package com.app.tortanex.ui.player

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride

/**
 * Selects tracks on behalf of the given PlayerViewModel.
 */
class TrackSelector(private val viewModel: PlayerViewModel) : TrackSelectionListener {
    /**
     * A speed plays at once; a quality overrides the video track group with the quality's track (its id is the track's
     * index in the group), and Auto clears the override. The player's listener reads both back into the view model.
     */
    override fun onOptionsItemSelected(item: OptionsItem) {
        val player = viewModel._player.value ?: return
        when (item) {
            is OptionsItem.PlaybackSpeedSelected -> player.setPlaybackSpeed(item.selectedSpeed.speed)
            is OptionsItem.PlaybackQualitySelected -> {
                val parameters = player.trackSelectionParameters.buildUpon()
                val group = player.currentTracks.groups.find { it.type == C.TRACK_TYPE_VIDEO }
                if (item.selectedQuality.id == PlaybackQuality.Auto.id || group == null) parameters.clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                else parameters.setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, item.selectedQuality.id))
                player.trackSelectionParameters = parameters.build()
            }
            else -> Unit
        }
    }
}
