/*
 * Serializable language record; @Keep stops code shrinking from removing or renaming it.
 */
package com.app.tortanex.core.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Language(
  val name: String,
  val locale: LocaleCode,
  val localizedName: String
)
