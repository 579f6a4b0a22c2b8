/*
 * Packs one of two composable calls, an error screen with a retry action or a loading button with
 * content, into one Function2. The secondary constructor that is used fixes the variant, and the
 * variant picks the branch when the function is invoked. The action field holds either the retry
 * callback or the content lambda and is cast back according to the variant, so the variant and the
 * action's type must stay paired.
 */
package com.app.tortanex.ui.search

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.common.ErrorScreen

// variant 0: ErrorScreen, anything else: LoadingButton
@Suppress("UNCHECKED_CAST")
class SearchRouteButtonLambda private constructor(private val enabled: Boolean, private val action: Any, private val modifier: Modifier, private val changed: Int, private val defaultMask: Int, private val variant: Int) :
    Function2<Any, Any, Any> {
    /**
     * Sets variant 1, so invocation takes the else branch, which passes the loading flag to
     * LoadingButton as its first argument.
     */
    constructor(loading: Boolean, modifier: Modifier, content: ComposableLambdaImpl, changed: Int, defaultMask: Int) : this(
        enabled = loading,
        action = content,
        modifier = modifier,
        changed = changed,
        defaultMask = defaultMask,
        variant = 1)

    /**
     * Sets variant 0, which passes the retry callback and the enabled flag to ErrorScreen.
     */
    constructor(enabled: Boolean, onRetryClick: Function0<Unit>, modifier: Modifier, changed: Int, defaultMask: Int) : this(
        enabled = enabled,
        action = onRetryClick,
        modifier = modifier,
        changed = changed,
        defaultMask = defaultMask,
        variant = 0)

    override fun invoke(p1: Any, p2: Any): Any = when (variant) {
        0 -> {
            val composer = p1 as ComposerImpl
            ErrorScreen(
                enabled,
                action as Function0<Unit>,
                modifier)
            Unit
        }

        else -> {
            val composer = p1 as ComposerImpl
            LoadingButton(
                enabled,
                modifier,
                content = action as ComposableLambdaImpl)
            Unit
        }
    }
}
