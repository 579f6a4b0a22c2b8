package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

/**
 * Builder for SearchItem$SearchTag, started from the default instance passed in.
 */
public final class SearchItem$SearchTag$Builder extends GeneratedMessageLite$Builder {
   public SearchItem$SearchTag$Builder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
