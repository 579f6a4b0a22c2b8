/*
 * Holds an ExoPlayer together with the DefaultTrackSelector it is paired with.
 */
package com.app.tortanex.di

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

data class Player(
    val exoPlayer: ExoPlayer,
    val trackSelector: DefaultTrackSelector
)
