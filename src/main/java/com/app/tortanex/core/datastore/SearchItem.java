package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SearchItem extends GeneratedMessageLite<SearchItem, SearchItem$Builder> {
   private static final SearchItem DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   public static final int QUERY_FIELD_NUMBER = 1;
   public static final int TAG_FIELD_NUMBER = 2;
   private Object item_;
   private int itemCase_ = 0;

   static {
      DEFAULT_INSTANCE = new SearchItem();
      GeneratedMessageLite.registerDefaultInstance(SearchItem.class, DEFAULT_INSTANCE);
   }

   public static void _$$Nest$msetQuery(SearchItem item, SearchItem$SearchQuery value) {
      item.getClass();
      item.item_ = value;
      item.itemCase_ = 1;
   }

   public static void _$$Nest$msetTag(SearchItem item, SearchItem$SearchTag value) {
      item.getClass();
      item.item_ = value;
      item.itemCase_ = 2;
   }

   public static SearchItem$Builder newBuilder() {
      return (SearchItem$Builder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", new Object[]{"item_", "itemCase_", SearchItem$SearchQuery.class, SearchItem$SearchTag.class});
         case 3:
            return new SearchItem();
         case 4:
            return new SearchItem$Builder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (SearchItem.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SearchItem>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public enum ItemCase { QUERY, TAG, ITEM_NOT_SET }

   // Maps the stored oneof case to its enum; an unknown case gives null.
   public final ItemCase getItemCase() {
      int itemCase = this.itemCase_;
      ItemCase result;
      if (itemCase != 0) {
         if (itemCase != 1) {
            if (itemCase != 2) {
               result = null;
            } else {
               result = ItemCase.TAG;
            }
         } else {
            result = ItemCase.QUERY;
         }
      } else {
         result = ItemCase.ITEM_NOT_SET;
      }

      return result;
   }

   public final SearchItem$SearchQuery getQuery() {
      SearchItem$SearchQuery query;
      if (this.itemCase_ == 1) {
         query = (SearchItem$SearchQuery)this.item_;
      } else {
         query = SearchItem$SearchQuery.getDefaultInstance();
      }

      return query;
   }

   public final SearchItem$SearchTag getTag() {
      SearchItem$SearchTag tag;
      if (this.itemCase_ == 2) {
         tag = (SearchItem$SearchTag)this.item_;
      } else {
         tag = SearchItem$SearchTag.getDefaultInstance();
      }

      return tag;
   }

   public final boolean hasQuery() {
      boolean result;
      if (this.itemCase_ == 1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean hasTag() {
      boolean result;
      if (this.itemCase_ == 2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
