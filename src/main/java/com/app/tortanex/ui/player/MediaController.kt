/*
 * Declares the playback commands the player controls call; PreviewDefaultsMediaController21
 * implements all of them as no-ops.
 */
package com.app.tortanex.ui.player

import kotlin.time.Duration

/** What the player's on-screen controls ask of the player. */
interface MediaController {
    /**
     * The size of the seconds step is left to each implementation.
     */
    fun rewindBySeconds()
    fun forwardBySeconds()
    fun seekTo(position: Duration)
    fun rewindBy(duration: Duration)
    fun forwardBy(duration: Duration)
    fun play()
    fun pause()
}
