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
     * The spacer is called in its clean form, in the current composition; the captured flags and
     * mask are not needed there.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        VerticalSpacer(spacing)
    }
}
