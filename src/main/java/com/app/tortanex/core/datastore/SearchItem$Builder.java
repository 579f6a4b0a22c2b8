/*
 * Builder for SearchItem where each setter first calls copyOnWrite, so a message still shared with
 * the default is copied before the oneof is changed, then returns itself for chaining.
 */
package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;

public final class SearchItem$Builder extends GeneratedMessageLite.Builder<SearchItem, SearchItem$Builder> {
   public SearchItem$Builder(SearchItem defaultInstance) {
      super(defaultInstance);
   }

   public SearchItem$Builder setQuery(SearchItem$SearchQuery value) {
      copyOnWrite();
      // Setting a query makes it oneof case 1 and drops any tag; setTag likewise sets case 2 and
      // drops any query.
      SearchItem._$$Nest$msetQuery(instance, value);
      return this;
   }

   public SearchItem$Builder setTag(SearchItem$SearchTag value) {
      copyOnWrite();
      SearchItem._$$Nest$msetTag(instance, value);
      return this;
   }
}
