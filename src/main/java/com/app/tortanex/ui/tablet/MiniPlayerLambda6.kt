/*
 * Sends two untyped values to one of three calls, chosen by kind: a CursorUtil progress indicator
 * taking a Modifier and a Float state, logRecomposeCount with a nullable tag and a message, or
 * logRecompose.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.util.debug.logRecompose
import com.app.tortanex.util.debug.logRecomposeCount

/**
 * @param first modifier, log tag or logged objects
 * @param second progress state or message
 */
class MiniPlayerLambda6(
  private val first: Any?,
  private val second: Any?,
  private val flags: Int,
  private val kind: Int,
) : Function2<ComposerImpl, Int, Unit> {
  /**
   * Both stored values are cast to the types their branch needs, so the caller must pair kind with
   * matching arguments.
   */
  override fun invoke(composer: ComposerImpl, changedFlags: Int): Unit =
    when (kind) {
      0 -> {
        CursorUtil.PlaybackProgressIndicator(
          first as Modifier,
          second as State<Float>,
        )
      }

      1 -> {
        logRecomposeCount(
          first as String?,
          second as String,
        )
      }

      else -> {
        // The spread operator passes each array element as its own vararg argument, and the
        // function builds the message lazily.
        logRecompose(
          *(first as Array<Any?>),
          message = second as Function1<Any?, String>,
        )
      }
    }
}
