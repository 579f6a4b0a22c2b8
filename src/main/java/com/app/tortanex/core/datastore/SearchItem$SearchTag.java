package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SearchItem$SearchTag extends GeneratedMessageLite<SearchItem$SearchTag, SearchItem$SearchTag$Builder> {
   private static final SearchItem$SearchTag DEFAULT_INSTANCE;
   public static final int ID_FIELD_NUMBER = 2;
   public static final int NAME_FIELD_NUMBER = 1;
   private static volatile Parser PARSER;
   private int id_;
   private String name_ = "";

   static {
      SearchItem$SearchTag instance = new SearchItem$SearchTag();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(SearchItem$SearchTag.class, instance);
   }

   public static void _$$Nest$msetId(SearchItem$SearchTag tag, int value) {
      tag.id_ = value;
   }

   public static void _$$Nest$msetName(SearchItem$SearchTag tag, String value) {
      tag.getClass();
      value.getClass();
      tag.name_ = value;
   }

   public static SearchItem$SearchTag getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static SearchItem$SearchTag$Builder newBuilder() {
      return (SearchItem$SearchTag$Builder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0004", new Object[]{"name_", "id_"});
         case 3:
            return new SearchItem$SearchTag();
         case 4:
            return new SearchItem$SearchTag$Builder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (SearchItem$SearchTag.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SearchItem$SearchTag>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public final int getId() {
      return this.id_;
   }

   public final String getName() {
      return this.name_;
   }
}
