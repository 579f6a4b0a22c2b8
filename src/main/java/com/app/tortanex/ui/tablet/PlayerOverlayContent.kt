package com.app.tortanex.ui.tablet

import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda

// Variants 0..2 render the overlay controls directly; any other variant wraps them in a Surface.
private class PlayerOverlayContent(private val overlayControls: ComposableLambdaImpl, private val variant: Int) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when(variant){
            // Inputs unchanged and skipping allowed: the whole group is skipped.
            0, 1, 2 -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    overlayControls(composer, 0)
                }
            }
            else -> {
                if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    // The nested lambda uses variant 2, so the content inside the Surface renders
                    // directly and is not wrapped again.
                    SurfaceKt.Surface_T9BRK9s(null, null, 0, 0, 0.0f, 0.0f, null, rememberComposableLambda(-1620399513, PlayerOverlayContent(overlayControls, 2), composer), composer, 12582912, 127)
                }
            }
        }
    }
}
