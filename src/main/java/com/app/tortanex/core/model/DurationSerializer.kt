/*
 * Writes a Kotlin Duration as a single whole-nanosecond Long and reads it back the same way, so
 * formats such as JSON see a bare number.
 */
package com.app.tortanex.core.model

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * For example, 1.5 s is written as 1,500,000,000 and read back as 1.5 s.
 */
object DurationSerializer : KSerializer<Duration> {
    // Reads nanoseconds, the unit serialize always writes.
    override fun deserialize(decoder: Decoder): Duration = decoder.decodeLong().nanoseconds

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Duration", PrimitiveKind.INT)

    // Whole nanoseconds, saturating at the Long range; 2 ms becomes 2,000,000 ns.
    override fun serialize(encoder: Encoder, value: Duration) = encoder.encodeLong(value.inWholeNanoseconds)
}
