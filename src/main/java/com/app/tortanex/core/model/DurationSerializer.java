package com.app.tortanex.core.model;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind$INT;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.koin.dsl.DefinitionBindingKt;

public final class DurationSerializer implements KSerializer {
   public static final DurationSerializer INSTANCE = new DurationSerializer();

   @Override
   public Object deserialize(Decoder decoder) {
      // Reads nanoseconds, the unit serialize always writes.
      long nanoseconds = decoder.decodeLong();
      return new Duration(DurationKt.toDuration(nanoseconds, DurationUnit.NANOSECONDS));
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return DefinitionBindingKt.PrimitiveSerialDescriptor("Duration", PrimitiveKind$INT.INSTANCE$6);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // Duration packs its value as value << 1 plus a unit bit, e.g. raw 5 means 2 ms.
      long rawValue = ((Duration)value).rawValue;
      long nanoseconds = rawValue >> 1;
      // The lowest bit marks a value stored in milliseconds; convert it to nanoseconds, saturating on overflow.
      if ((1 & (int)rawValue) != 0) {
         // The bound is about Long.MAX_VALUE / 1,000,000, so the multiply below cannot overflow; 2
         // ms becomes 2,000,000 ns.
         if (nanoseconds > 9223372036854L) {
            nanoseconds = Long.MAX_VALUE;
         } else if (nanoseconds < -9223372036854L) {
            nanoseconds = Long.MIN_VALUE;
         } else {
            nanoseconds *= (long)1000000;
         }
      }

      encoder.encodeLong(nanoseconds);
   }
}
