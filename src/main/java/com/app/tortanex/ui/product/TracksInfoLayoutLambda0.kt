package com.app.tortanex.ui.product

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.webkit.WebViewFeature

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
     * low bit of the changed flags is forced on before they are passed down.
     */
    override fun invoke(composer: ComposerImpl, hint: Int) {
        WebViewFeature.TracksInfoLayout_pBklqvs(
            horizontalSpacing,
            verticalSpacing,
            modifier,
            content,
            composer,
            AnchoredGroupPath.updateChangedFlags(changed or 1)
        )
    }
}
