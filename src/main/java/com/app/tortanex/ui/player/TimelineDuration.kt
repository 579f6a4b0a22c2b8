/*
 * Separates three length states, so callers must handle unknown and live lengths before they use a
 * Duration.
 */
package com.app.tortanex.ui.player

/** Length of the current media item: not known yet, open-ended (live), or a known duration. */
sealed interface TimelineDuration {
    data object Unset : TimelineDuration
    data object EndOfSource : TimelineDuration
    /**
     * Named Duration, so the wrapped type is written out in full.
     */
    data class Duration(val value: kotlin.time.Duration) : TimelineDuration
}
