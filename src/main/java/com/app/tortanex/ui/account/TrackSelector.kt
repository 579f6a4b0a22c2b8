/*
 * Shows one radio row per audio track, then one per subtitle, in list order. A row is marked when
 * its id equals the current item's id. Tapping the row or its radio button passes that item to the
 * matching callback.
 */
package com.app.tortanex.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.player.AudioTrack
import com.app.tortanex.ui.player.Subtitle

/** Lists the audio tracks and then the subtitles to pick from; the current ones are marked. */
@Composable
fun TrackSelector(modifier: Modifier?, audioTracks: List<*>, audioTrack: AudioTrack?, onAudioSelected: Function1<*, *>, subtitles: List<*>,
    subtitle: Subtitle?, onSubtitleSelected: Function1<*, *>, composer: Composer? = null, changed: Int = 0) = Column(modifier ?: Modifier) {
    // Entries that are not AudioTrack are skipped. With audioTrack null, no audio row is marked.
    audioTracks.filterIsInstance<AudioTrack>().forEach { track ->
        TrackRow(track.label, track.id == audioTrack?.id) { (onAudioSelected as (AudioTrack) -> Any?)(track) }
    }
    subtitles.filterIsInstance<Subtitle>().forEach { sub ->
        TrackRow(sub.label, sub.id == subtitle?.id) { (onSubtitleSelected as (Subtitle) -> Any?)(sub) }
    }
}

/**
 * The row and its radio button share onClick, so either tap selects.
 */
@Composable
private fun TrackRow(label: String, selected: Boolean, onClick: () -> Unit) =
    ListItem(headlineContent = { Text(label) }, modifier = Modifier.clickable(onClick = onClick),
        leadingContent = { RadioButton(selected = selected, onClick = onClick) })
