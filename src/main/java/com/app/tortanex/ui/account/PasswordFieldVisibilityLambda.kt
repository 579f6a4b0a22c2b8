/*
 * Shows or hides content with AnimatedVisibility driven by showError, in one of two forms fixed by
 * the constructor used. The String constructor animates an error message in plain scope, fading
 * while expanding or shrinking vertically. The FlowRowScopeInstance constructor animates fixed
 * track selector content inside a flow row scope with default transitions. Skipping follows the
 * usual changed-flag check and ends in skipToGroupEnd.
 */
package com.app.tortanex.ui.account

import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import com.app.tortanex.ui.common.`Buttons2Kt$PurchaseButton$1`
import com.app.tortanex.ui.player.info.`ComposableSingletons$TrackSelectorKt`

class PasswordFieldVisibilityLambda private constructor(
    private val errorMessage: Any,
    private val showError: Boolean,
    private val classId: Int
) : (Any?, Any?) -> Any? {
    constructor(showError: Boolean, errorMessage: String) :
            this(errorMessage, showError, 0)

    constructor(flowRowScopeInstance: FlowRowScopeInstance, showError: Boolean) :
            this(flowRowScopeInstance, showError, 1)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerImpl
        val changed = (changedArg as Number).toInt()
        when( classId ) {
            0 -> {
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    // Enter fades in while expanding vertically, and exit shrinks vertically while
                    // fading out, so the message grows and collapses instead of jumping.
                    val enter: EnterTransitionImpl = EnterExitTransitionKt.`fadeIn$default`(null, 0f, 3)
                        .plus(EnterExitTransitionKt.`expandVertically$default`(null, 15))
                    val exit: ExitTransitionImpl = EnterExitTransitionKt.`shrinkVertically$default`(null, null, 15)
                        .plus(EnterExitTransitionKt.`fadeOut$default`(null, 0f, 3))
                    // Wraps the message text in a composable lambda remembered by the composer and
                    // passed to AnimatedVisibility as its content.
                    val content = ThreadMap_jvmKt.rememberComposableLambda(
                        -1455229983,
                        `Buttons2Kt$PurchaseButton$1`(errorMessage as String, 1),
                        composer
                    )
                    CrossfadeKt.AnimatedVisibility(showError, null, enter, exit, null, content, composer, 200064, 18)
                    return Unit
                }
            }
            else -> {
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    CrossfadeKt.AnimatedVisibility(
                        errorMessage as FlowRowScopeInstance,
                        showError,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$TrackSelectorKt`.lambda_1,
                        composer,
                        1572864
                    )
                    return Unit
                }
            }
        }

        composer.skipToGroupEnd()
        return Unit
    }
}
