package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

/**
 * Builder for SearchItem, started from the default instance passed in.
 */
public final class SearchItem$Builder extends GeneratedMessageLite$Builder {
   public SearchItem$Builder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
