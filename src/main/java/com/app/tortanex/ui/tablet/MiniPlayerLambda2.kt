package com.app.tortanex.ui.tablet

import com.app.tortanex.core.model.LocaleCode
import org.koin.core.parameter.parametersOf

/**
 * @param value thumbnail URL or language code, depending on [kind]
 */
class MiniPlayerLambda2(private val value: String, private val kind: Int) : () -> Any? {
  /**
   * Kinds 0 and any unknown kind both return the raw string, and only kind 1 wraps it as a locale
   * parameter.
   */
  override fun invoke(): Any? =
    when (kind) {
      0 -> {
        value
      }

      1 -> {
        parametersOf(LocaleCode(value))
      }

      else -> {
        value
      }
    }
}
