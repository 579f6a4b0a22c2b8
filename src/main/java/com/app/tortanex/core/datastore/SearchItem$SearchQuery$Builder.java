/*
 * Builder for SearchQuery that copies the message before writing, so the shared default stays
 * unchanged, and returns itself for chaining.
 */
package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;

public final class SearchItem$SearchQuery$Builder extends GeneratedMessageLite.Builder<SearchItem$SearchQuery, SearchItem$SearchQuery$Builder> {
   public SearchItem$SearchQuery$Builder(SearchItem$SearchQuery defaultInstance) {
      super(defaultInstance);
   }

   public SearchItem$SearchQuery$Builder setQuery(String value) {
      copyOnWrite();
      // The helper calls getClass on the value, so a null query throws NullPointerException.
      SearchItem$SearchQuery._$$Nest$msetQuery(instance, value);
      return this;
   }
}
