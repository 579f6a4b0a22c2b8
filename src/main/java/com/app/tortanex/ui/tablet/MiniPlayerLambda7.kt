/*
 * Wraps content in one of four show-and-hide containers picked by kind, each driven by visible.
 * They are CursorUtil's FadingAnimatedVisibility, AnimatedControlsLayout on BoxScopeInstance, the
 * same call with ByteStreamsKt in scope, and FadeVisibility for any other kind.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.ui.player.material3.AnimatedControlsLayout
import com.app.tortanex.ui.player.controls.FadeVisibility
import com.app.tortanex.util.ByteStreamsKt

class MiniPlayerLambda7(
  private val visible: Boolean,
  private val content: ComposableLambdaImpl,
  private val flags: Int,
  private val kind: Int,
) : Function2<ComposerImpl, Int, Unit> {
  override fun invoke(composer: ComposerImpl, changedFlags: Int): Unit =
    when (kind) {
      0 -> {
        CursorUtil.FadingAnimatedVisibility(visible, content)
      }

      1 -> {
        BoxScopeInstance.AnimatedControlsLayout(visible, content)
      }

      2 -> {
        // with(ByteStreamsKt) adds that object's members to the call's scope, and that is the only
        // difference from kind 1.
        with(ByteStreamsKt) { BoxScopeInstance.AnimatedControlsLayout(visible, content) }
      }

      else -> {
        FadeVisibility(visible, content)
      }
    }
}
