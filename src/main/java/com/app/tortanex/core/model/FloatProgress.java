/*
 * Wraps a raw float progress and exposes it clamped to 0..1. Ordering uses the clamped values,
 * while equality, hashing and text use the raw stored value.
 */
package com.app.tortanex.core.model;

import kotlin.ranges.RangesKt;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class FloatProgress implements Comparable, ReadOnlyProperty {
   public static final FloatProgress$Companion Companion = new FloatProgress$Companion();
   public final float _progress;

   public FloatProgress(float progress) {
      this._progress = progress;
   }

   /**
    * coerceIn clamps the value, so 1.5 gives 1.0 and -0.2 gives 0.0.
    */
   public static final float getProgress_impl(float progress) {
      return RangesKt.coerceIn(progress, 0.0F, 1.0F);
   }

   public final float getProgress() {
      return getProgress_impl(this._progress);
   }

   @Override
   public int compareTo(Object other) {
      // The cast throws ClassCastException for other types, and clamping first makes 1.5 and 2.0
      // compare as 0.
      float otherProgress = ((FloatProgress)other)._progress;
      return Float.compare(getProgress_impl(this._progress), getProgress_impl(otherProgress));
   }

   @Override
   public boolean equals(Object other) {
      boolean isProgress = other instanceof FloatProgress;
      boolean result = false;
      if (isProgress) {
         // Compares raw values, so 1.5 and 2.0 are unequal here, and Float.compare treats NaN as
         // equal to NaN.
         if (Float.compare(this._progress, ((FloatProgress)other)._progress) == 0) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public Object getValue(Object thisRef, KProperty property) {
      throw null;
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this._progress);
   }

   @Override
   public String toString() {
      return "FloatProgress(_progress=" + this._progress + ")";
   }
}
