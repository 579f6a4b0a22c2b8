/*
 * Calls one composable that takes a single string, chosen by kind. Kind 0 shows a CursorUtil
 * thumbnail, kind 1 a NavigationBarLabel, and any other value a MediaTitle.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.ui.common.NavigationBarLabel

/** Restarts a composable that only takes a single string: thumbnail, navigation label or media title. */
class MiniPlayerLambda3(private val value: String, private val flags: Int, private val kind: Int) :
  Function2<ComposerImpl, Int, Unit> {
  override fun invoke(composer: ComposerImpl, changedFlags: Int): Unit =
    when (kind) {
      0 -> {
        CursorUtil.ThumbnailImage(value)
      }

      1 -> {
        NavigationBarLabel(value)
      }

      else -> {
        // with(CursorUtil) puts that object's members in scope, so MediaTitle can be called on
        // RowScopeInstance.
        with(CursorUtil) { RowScopeInstance.MediaTitle(value) }
      }
    }
}
