/*
 * Serializes Date as one hyphenated string, written by asString and parsed back by fromString, so
 * both forms must stay matched.
 */
package com.app.tortanex.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DateSerializer : KSerializer<Date> {
  /**
   * Text not matching the four-two-two digit pattern throws IllegalArgumentException.
   */
  override fun deserialize(decoder: Decoder): Date = Date.fromString(decoder.decodeString())
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.INT)
  /**
   * Month 7 and day 3 are written as 07 and 03.
   */
  override fun serialize(encoder: Encoder, value: Date) = encoder.encodeString(value.asString())
}
