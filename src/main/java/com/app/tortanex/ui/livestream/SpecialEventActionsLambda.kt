package com.app.tortanex.ui.livestream

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tortanex.core.model.Stage

// Recomposes SpecialEventActions with the captured arguments.
class SpecialEventActionsLambda(
    private val flag1: Boolean,
    private val flag2: Boolean,
    private val flag3: Boolean,
    private val stage: Stage,
    private val modifier: Modifier,
    private val lambda: () -> Unit,
    private val function: (Any?) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The p2 argument is unused. SpecialEventActions is called in its clean form, in the current
     * composition.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        SpecialEventActions(flag1, flag2, flag3, stage, modifier, lambda, function)
    }
}
