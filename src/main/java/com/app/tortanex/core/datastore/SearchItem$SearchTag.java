package com.app.tortanex.core.datastore;

import androidx.compose.animation.core.AnimationEndReason$EnumUnboxingLocalUtility;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SearchItem$SearchTag extends GeneratedMessageLite {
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
   public final Object dynamicMethod(int method) {
      switch (AnimationEndReason$EnumUnboxingLocalUtility.ordinal(method)) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0004", new Object[]{"name_", "id_"});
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

   public final int getId() {
      return this.id_;
   }

   public final String getName() {
      return this.name_;
   }
}
