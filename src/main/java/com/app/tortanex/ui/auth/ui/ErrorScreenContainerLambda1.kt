/*
 * Holds ContinueLoadingButton's arguments so the button can be called again when its group
 * restarts, replaying them unchanged except for the changed flags.
 */
package com.app.tortanex.ui.auth.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

// Re-invokes ContinueLoadingButton with the captured arguments when its group restarts.
internal class ErrorScreenContainerLambda1(
  private val enabled: Boolean,
  private val loading: Boolean,
  private val onClick: () -> Unit,
  private val modifier: Modifier,
  private val changed: Int,
  private val defaultFlags: Int
) : Function2<ComposerImpl, Int, Unit> {
  public override fun invoke(it: ComposerImpl, ignored: Int): Unit {
    // Sets the lowest bit of the captured changed value and runs it through updateChangedFlags;
    // the second invoke parameter is unused.
    ContinueLoadingButton(
        enabled, loading, onClick,
        modifier, it, AnchoredGroupPath.updateChangedFlags(changed or 0x1), defaultFlags
    )
  }
}
