/*
 * Hosts media3 PlayerView instances in Compose for video and audio playback and lays out a
 * livestream's expanded controls. Each player composable keeps the inflated view in remembered
 * state, creates it through a TTAppLambda1 kind and updates it on recomposition. It releases the
 * view from a DisposableEffect that reads the same state.
 */
package com.app.tortanex.ui.player

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.app.tortanex.ui.main.TTAppLambda1
import com.app.tortanex.ui.tablet.VideoPlayer

/** Shows [player]'s video in a texture player view; the view lets the player go when it leaves. */
@Composable
fun VideoPlayer(player: VideoPlayer?, tag: String?, keepScreenOn: Boolean, onAspectRatioChanged: ((Float) -> Unit)?, showSubtitles: Boolean,
    modifier: Modifier = Modifier) {
    // Holds the view the factory builds, so the dispose effect can reach it; remember keeps one
    // holder across recompositions.
    val view = remember { mutableStateOf<Any?>(null) }
    // update runs again on recomposition, so keepScreenOn, player, subtitles and the aspect ratio
    // callback follow the latest arguments.
    AndroidView(factory = playerView(view, 14), modifier = modifier,
        update = VideoPlayerLambda2(keepScreenOn, player, tag, showSubtitles, onAspectRatioChanged))
    // Keyed on Unit, so the effect runs once and its disposal runs when the composable leaves.
    DisposableEffect(Unit) { TTAppLambda1(view, 13)(this) as DisposableEffectResult }
}

/** Plays [player]'s sound with the audio player view (artwork and controls, no video). */
@Composable
fun AudioPlayer(player: VideoPlayer?, modifier: Modifier, keepScreenOn: Boolean) {
    val view = remember { mutableStateOf<Any?>(null) }
    // Unlike the video view, only the player and keepScreenOn are updated here.
    AndroidView(factory = playerView(view, 12), modifier = modifier) { it.player = player; it.keepScreenOn = keepScreenOn }
    DisposableEffect(Unit) { TTAppLambda1(view, 11)(this) as DisposableEffectResult }
}

/** Inflates the player view the [kind] of TTAppLambda1 builds, kept in [view] for disposal. */
private fun playerView(view: MutableState<Any?>, kind: Int): (Context) -> PlayerView = { TTAppLambda1(view, kind)(it) as PlayerView }

/** A livestream's expanded controls: the two parts side by side, [spacing] apart. */
@Composable
fun LivestreamExpandedLayout(start: @Composable () -> Unit, end: @Composable () -> Unit, modifier: Modifier, spacing: Dp) =
    Row(modifier, Arrangement.spacedBy(spacing), Alignment.CenterVertically) { start(); end() }
