package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SearchItem$SearchQuery extends GeneratedMessageLite<SearchItem$SearchQuery, SearchItem$SearchQuery$Builder> {
   private static final SearchItem$SearchQuery DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   public static final int QUERY_FIELD_NUMBER = 1;
   private String query_ = "";

   static {
      SearchItem$SearchQuery instance = new SearchItem$SearchQuery();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(SearchItem$SearchQuery.class, instance);
   }

   public static void _$$Nest$msetQuery(SearchItem$SearchQuery query, String value) {
      query.getClass();
      value.getClass();
      query.query_ = value;
   }

   public static SearchItem$SearchQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static SearchItem$SearchQuery$Builder newBuilder() {
      return (SearchItem$SearchQuery$Builder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"query_"});
         case 3:
            return new SearchItem$SearchQuery();
         case 4:
            return new SearchItem$SearchQuery$Builder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (SearchItem$SearchQuery.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SearchItem$SearchQuery>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public final String getQuery() {
      return this.query_;
   }
}
