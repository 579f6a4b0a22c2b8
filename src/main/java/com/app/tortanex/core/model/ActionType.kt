/*
 * Lists every action the UI may offer, with three groupings: purchase, audio and video.
 */
package com.app.tortanex.core.model

/** What a user can do with a product or livestream: play it one way or buy access. */
enum class ActionType {
    LISTEN, WATCH, WATCH_PREVIEW, PREVIEW, PREVIEW_DOWN, WATCH_TRAILER, DOWNLOAD,
    BUY_CLASSIC, BUY_PREMIER, BUY_SUBSCRIPTION, UPGRADE, UPGRADE_TO_PREMIER, SE_BUY_NOW,
    WATCH_LIVESTREAM, LISTEN_LIVESTREAM, WATCH_ON_TORTANEX, WATCH_ON_YOUTUBE_LIVE, AUDIO_ONLY;
    /**
     * setOf builds a new set on every call.
     */
    fun isPurchase() = this in setOf(BUY_CLASSIC, BUY_PREMIER, BUY_SUBSCRIPTION, UPGRADE, UPGRADE_TO_PREMIER, SE_BUY_NOW)
    fun isAudio() = this == LISTEN || this == LISTEN_LIVESTREAM || this == AUDIO_ONLY
    /**
     * WATCH_TRAILER and WATCH_ON_YOUTUBE_LIVE are in neither the audio group nor the video group.
     */
    fun isVideo() = this == WATCH || this == WATCH_PREVIEW || this == WATCH_LIVESTREAM
}
