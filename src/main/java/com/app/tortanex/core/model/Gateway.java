/*
 * Fixed set of payment gateway kinds, ending in Other and Unknown. @Keep stops shrinking tools
 * from removing or renaming the constants, and getEntries returns a list built once from values().
 */
package com.app.tortanex.core.model;

import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Gateway {
   Stripe,
   Razorpay,
   Apple,
   Google,
   Complimentary,
   Gift,
   eSewa,
   PayTM,
   Other,
   Unknown;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
