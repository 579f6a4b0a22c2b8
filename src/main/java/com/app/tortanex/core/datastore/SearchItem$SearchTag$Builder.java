/*
 * Builder for SearchTag where the getters read the message being built and the setters call
 * copyOnWrite before writing, so the shared default instance is not changed.
 */
package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;

public final class SearchItem$SearchTag$Builder extends GeneratedMessageLite.Builder<SearchItem$SearchTag, SearchItem$SearchTag$Builder> {
   public SearchItem$SearchTag$Builder(SearchItem$SearchTag defaultInstance) {
      super(defaultInstance);
   }

   public int getId() {
      return instance.getId();
   }

   public String getName() {
      return instance.getName();
   }

   public SearchItem$SearchTag$Builder setId(int value) {
      copyOnWrite();
      // Any int is stored as given, including zero and negatives.
      SearchItem$SearchTag._$$Nest$msetId(instance, value);
      return this;
   }

   public SearchItem$SearchTag$Builder setName(String value) {
      copyOnWrite();
      // A null name throws NullPointerException in the helper's getClass check.
      SearchItem$SearchTag._$$Nest$msetName(instance, value);
      return this;
   }
}
