package com.app.tortanex.ui.player

/** Sample tracks for previews of the player screens. */
internal object PreviewDefaults {
    val AudioTracks = listOf(AudioTrack("en", "English", null), AudioTrack("fr", "Français", null))
    val Subtitles = listOf(Subtitle.None, Subtitle("en", "English", false), Subtitle("fr", "Français", false))
}
