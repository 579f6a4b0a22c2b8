/*
 * Turns an input into display text by kind: audio tracks and subtitles yield their label, or the
 * stored text when the input or the label is null.
 */
package com.app.tortanex.ui.player.info

import android.webkit.WebView

import com.app.tortanex.ui.player.AudioTrack
import com.app.tortanex.ui.player.Subtitle

internal class TrackSelectorLambda(private val text: String, private val kind: Int) :
    (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val audioTrack = input as AudioTrack?
                return audioTrack?.label ?: text
            }

            // Kind 1 loads the stored text as a URL and falls through to return Unit.
            1 -> (input as WebView).loadUrl(text)
            else -> {
                val subtitle = input as Subtitle?
                return subtitle?.label ?: text
            }
        }
        return Unit
    }
}
