/*
 * Holds one bundle exactly as its JSON arrives, with property names matching the wire keys;
 * nullable properties accept null, and media lists the bundle's products.
 */
package com.app.tortanex.core.network.model

import androidx.annotation.Keep
import com.app.tortanex.core.model.LocaleCode
import kotlinx.serialization.Serializable

/**
 * Serializable lets kotlinx.serialization build the decoder used by json; Keep stops code
 * shrinking from removing the class.
 */
@Serializable
@Keep
data class NetworkBundle(
  val id: Int,
  val tt_special_uuid: String,
  val tt_special_stage: String,
  val languages_code: LocaleCode,
  val tt_name: String,
  val tt_secondary_title: String?,
  val tt_image_url: String,
  val tt_html_description: String?,
  val tt_html_description_2: String?,
  val tt_html_description_3: String?,
  val tt_one_line_quote: String?,
  val tt_preview_url: String?,
  val media: List<NetworkProduct>?
)
