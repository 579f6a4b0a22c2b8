package com.app.tortanex.core.model;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class MediaType$Companion {
   /**
    * The serializer is created lazily and shared.
    */
   public final KSerializer serializer() {
      return (KSerializer)((Lazy)MediaType.$cachedSerializer$delegate).getValue();
   }
}
