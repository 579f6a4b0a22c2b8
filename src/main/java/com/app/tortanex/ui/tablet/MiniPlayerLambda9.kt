/*
 * Stores the arguments of four different composables in one shape and calls the right one again,
 * chosen by kind. Each public constructor fixes kind and places its typed arguments into first,
 * flag, second and third in its own order. invoke casts them back by that same layout, so a
 * constructor and its branch must change together. Kind 1 is the only branch that forwards the
 * composer and the adjusted changed flags.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.app.tortanex.ui.language.LanguagesScreen
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.home.UiState
import com.app.tortanex.ui.main.TTAppLambda12
import com.app.tortanex.ui.player.Timeline
import com.app.tortanex.ui.player.controls.PlaybackProgress
import com.app.tortanex.ui.player.material3.CloseSheetLambda

class MiniPlayerLambda9 private constructor(
  private val first: Any?,
  private val flag: Boolean,
  private val second: Any?,
  private val third: Any?,
  private val flags: Int,
  private val kind: Int,
) : Function2<ComposerImpl, Int, Unit> {

  /**
   * Kind 1 layout: modifier goes to first, isConnected to flag, uiState to second and
   * navigateToMain to third.
   */
  constructor(
    modifier: Modifier,
    uiState: UiState,
    navigateToMain: TTAppLambda12,
    isConnected: Boolean,
    changed: Int,
  ) : this(modifier, isConnected, uiState, navigateToMain, changed, 1)

  /**
   * Kind 2 swaps the order: onSeek is kept in second and timeline in third, and the
   * PlaybackProgress branch reads them that way.
   */
  constructor(
    modifier: Modifier,
    timeline: Timeline,
    onSeek: Function1<Any?, Unit>,
    enabled: Boolean,
    changed: Int,
  ) : this(modifier, enabled, onSeek, timeline, changed, 2)

  /**
   * Kind 0 layout: title goes to first, isPlaying to flag, the toggle callback to second and the
   * click lambda to third.
   */
  constructor(
    title: String,
    isPlaying: Boolean,
    onPlayToggleClick: Function1<Any?, Unit>,
    onClick: CloseSheetLambda,
    changed: Int,
  ) : this(title, isPlaying, onPlayToggleClick, onClick, changed, 0)

  /**
   * Kind 3 puts text in first and modifier in third, and the else branch reads them back in that
   * order.
   */
  constructor(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    text: String,
    changed: Int,
  ) : this(text, selected, onClick, modifier, changed, 3)

  override fun invoke(composer: ComposerImpl, changedFlags: Int): Unit =
    when (kind) {
      0 -> {
        CursorUtil.ControlBar(
          first as String,
          flag,
          second as Function1<Any?, Unit>,
          third as CloseSheetLambda,
        )
      }

      1 -> {
        LanguagesScreen(
          first as Modifier,
          second as UiState,
          third as (Language?) -> Unit,
          flag,
          composer,
          AnchoredGroupPath.updateChangedFlags(flags or 1)
        )
      }

      2 -> {
        PlaybackProgress(
          first as Modifier,
          third as Timeline,
          second as Function1<Float, Unit>,
          flag,
        )
      }

      else -> {
        RadioButton(
          flag,
          second as () -> Unit,
          third as Modifier,
          first as String,
        )
      }
    }
}
