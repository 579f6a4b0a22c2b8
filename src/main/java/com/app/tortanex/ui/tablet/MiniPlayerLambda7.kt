package com.app.tortanex.ui.tablet

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.ui.player.material3.AnimatedControlsLayout
import kotlin.LazyKt__LazyJVMKt
import com.app.tortanex.util.ByteStreamsKt

/**
 * Restarts an animated-visibility style composable with the same visibility flag and content, and
 * kind picks which one.
 */
class MiniPlayerLambda7(
  private val visible: Boolean,
  private val content: ComposableLambdaImpl,
  private val flags: Int,
  private val kind: Int,
) : Function2<ComposerImpl, Int, Unit> {
  override fun invoke(composer: ComposerImpl, changedFlags: Int): Unit =
    when (kind) {
      0 -> {
        CursorUtil.FadingAnimatedVisibility(
          AnchoredGroupPath.updateChangedFlags(flags or 1),
          composer,
          content,
          visible
        )
      }

      1 -> {
        AnimatedControlsLayout(
          AnchoredGroupPath.updateChangedFlags(flags or 1),
          composer,
          content,
          visible
        )
      }

      2 -> {
        ByteStreamsKt.AnimatedControlsLayout(
          AnchoredGroupPath.updateChangedFlags(flags or 1),
          composer,
          content,
          visible
        )
      }

      else -> {
        LazyKt__LazyJVMKt.FadeVisibility(
          AnchoredGroupPath.updateChangedFlags(flags or 1),
          composer,
          content,
          visible
        )
      }
    }
}
