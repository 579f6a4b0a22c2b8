package com.app.tortanex.core.model;

import androidx.annotation.Keep;
import androidx.work.OperationKt;

import kotlin.enums.EnumEntries;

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

   /**
    * Built once from values(), in declaration order.
    */
   private static final EnumEntries $ENTRIES = OperationKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
