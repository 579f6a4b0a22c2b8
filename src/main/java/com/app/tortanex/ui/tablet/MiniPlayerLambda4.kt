/*
 * Reads the held State and turns its value into a Float or a String, depending on kind.
 */
package com.app.tortanex.ui.tablet

import androidx.compose.runtime.State
import com.app.tortanex.core.model.FloatProgress
import com.app.tortanex.ui.player.controls.formatAsString
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * @param state progress, animated progress or played time state, depending on [kind]
 */
class MiniPlayerLambda4(private val state: State<*>, private val kind: Int) : () -> Any? {
  /**
   * Each cast assumes the state's type matches kind, and a mismatch throws ClassCastException when
   * the value is read.
   */
  override fun invoke(): Any =
    when (kind) {
      0 -> {
        (state.value as FloatProgress).progress
      }

      1 -> {
        (state.value as Number).toFloat()
      }

      2 -> {
        (state.value as Number).toFloat()
      }

      // formatAsString turns the Duration into display text.
      3 -> {
        (state.value as Duration).formatAsString()
      }

      else -> {
        (state.value as Duration).toDouble(DurationUnit.SECONDS).toFloat()
      }
    }
}
