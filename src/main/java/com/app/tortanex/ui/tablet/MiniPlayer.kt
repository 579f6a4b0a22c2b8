/*
 * Composable pieces for the tablet player. TabletMiniPlayer passes CursorUtil.MiniPlayer a
 * full-size video surface driven by state.isPlaying, a PlaybackToggleListener built on the
 * MediaController for play/pause, and the caller's close callback. Player layers control rows over
 * its center content inside one clickable Box, and RadioButton pairs a Material radio with an
 * optional text label.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.player.MediaController
import com.app.tortanex.util.CursorUtil

/** The tablet's mini player: the video with its progress, then a bar with the title, play/pause and close. */
@Composable
internal fun TabletMiniPlayer(player: VideoPlayer?, state: MiniPlayerState, mediaController: MediaController, onClose: () -> Unit) =
    CursorUtil.MiniPlayer(
        modifier = Modifier,
        content = { com.app.tortanex.ui.player.VideoPlayer(player, "MiniPlayer", state.isPlaying, null, false, Modifier.fillMaxSize()) },
        onPlayToggleClick = PlaybackToggleListener(mediaController),
        onClose = onClose,
        state = state,
    )

/** A player frame: the picture in the middle; while [showControls], a top row and, when [expanded], a bottom row over it. */
@Composable
fun Player(modifier: Modifier, showControls: Boolean, onClick: () -> Unit, expanded: Boolean, topContent: @Composable RowScope.() -> Unit,
    centerContent: @Composable BoxScope.() -> Unit, bottomContent: @Composable RowScope.() -> Unit) =
    Box(modifier.clickable(onClick = onClick)) {
        // The center content is drawn first, so the control rows placed after it in the Box draw
        // on top of the picture.
        centerContent()
        if (showControls) {
            Row(Modifier.align(Alignment.TopStart).fillMaxWidth(), content = topContent)
            // The bottom row needs both flags, so with showControls true and expanded false only
            // the top row appears.
            if (expanded) Row(Modifier.align(Alignment.BottomStart).fillMaxWidth(), content = bottomContent)
        }
    }

/** A choice with its label: the radio mark, then [text] when there is one; tapping either picks it. */
@Composable
fun RadioButton(selected: Boolean, onClick: () -> Unit, modifier: Modifier, text: String?) =
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        // The fully qualified name reaches Material's RadioButton rather than this function, which
        // shares its name and would otherwise call itself.
        androidx.compose.material3.RadioButton(selected, onClick)
        if (text != null) Text(text)
    }
