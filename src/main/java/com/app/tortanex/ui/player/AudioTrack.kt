/*
 * Holds a selectable audio track whose URL may be absent, shown by its label.
 */
package com.app.tortanex.ui.player

import com.app.tortanex.core.model.URL

data class AudioTrack(
    val id: String,
    val label: String,
    val trackUrl: URL?,
) {
    // Displayed by its label.
    override fun toString(): String = label
}
