/*
 * Gives player previews sample audio and subtitle tracks and a controller that ignores every
 * command.
 */
package com.app.tortanex.ui.player

import kotlin.time.Duration

/** Sample tracks for previews of the player screens. */
internal object PreviewDefaults {
    val AudioTracks = listOf(AudioTrack("en", "English", null), AudioTrack("fr", "Français", null))
    /**
     * Subtitle.None comes first, so previews show the "off" choice at the top of the list.
     */
    val Subtitles = listOf(Subtitle.None, Subtitle("en", "English", false), Subtitle("fr", "Français", false))
}

/** The controller of the player screens' previews: the controls show, nothing plays. */
class PreviewDefaultsMediaController21 : MediaController {
    /**
     * Every command returns Unit at once and changes no state.
     */
    override fun rewindBySeconds() = Unit
    override fun forwardBySeconds() = Unit
    override fun seekTo(position: Duration) = Unit
    override fun rewindBy(duration: Duration) = Unit
    override fun forwardBy(duration: Duration) = Unit
    override fun play() = Unit
    override fun pause() = Unit
}
