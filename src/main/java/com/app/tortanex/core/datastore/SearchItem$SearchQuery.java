package com.app.tortanex.core.datastore;

import androidx.compose.animation.core.AnimationEndReason$EnumUnboxingLocalUtility;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SearchItem$SearchQuery extends GeneratedMessageLite {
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
   public final Object dynamicMethod(int method) {
      switch (AnimationEndReason$EnumUnboxingLocalUtility.ordinal(method)) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"query_"});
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
                     parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
