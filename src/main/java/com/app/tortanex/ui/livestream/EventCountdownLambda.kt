/*
 * Wraps one of two countdown layouts for the captured livestream as a (Composer, Int) callback,
 * with classId choosing the layout once at construction.
 */
package com.app.tortanex.ui.livestream

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tortanex.core.model.Livestream

// classId 0 recomposes the column layout, any other value the row layout.
class EventCountdownLambda(
    private val livestream: Livestream,
    private val modifier: Modifier,
    private val changed: Int,
    private val classId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (classId) {
            // Only the livestream and modifier reach the layout; the composer and flag arguments
            // of invoke are not passed on.
            0 -> EventCountdownInfoColumn(livestream, modifier)
            else -> EventCountdownInfoRow(livestream, modifier)
        }
    }
}
