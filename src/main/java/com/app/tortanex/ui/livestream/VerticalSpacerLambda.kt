package com.app.tortanex.ui.livestream

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp

// Recomposes VerticalSpacer with the captured height and default mask.
class VerticalSpacerLambda(
    private val spacing: Dp,
    private val changed: Int,
    private val mask: Int,
) : (Composer, Int) -> Unit {
    /**
     * The mask is passed through unchanged, while the changed flags get bit 0 set to force
     * recomposition.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        VerticalSpacer(spacing)
    }
}
