package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

/**
 * Builder for SearchItem$SearchQuery, started from the default instance passed in.
 */
public final class SearchItem$SearchQuery$Builder extends GeneratedMessageLite$Builder {
   public SearchItem$SearchQuery$Builder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
