package com.app.tortanex.ui.product

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Function2<ComposerImpl, Int, Unit>
class TracksInfoLayoutLambda0(
    val horizontalSpacing: Float,
    val verticalSpacing: Float,
    val modifier: Modifier,
    val content: ComposableLambdaImpl,
    val changed: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * Restart entry for the layout: recomposition calls this with the captured arguments, and the
     * layout is called in its clean form, in the current composition.
     */
    override fun invoke(composer: ComposerImpl, hint: Int) {
        TracksInfoLayout(
            horizontalSpacing.dp,
            verticalSpacing.dp,
            modifier,
            content,
        )
    }
}
