package com.app.tortanex.core.datastore;

import androidx.compose.animation.core.AnimationEndReason$EnumUnboxingLocalUtility;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

import java.io.InputStream;

public final class SearchHistory extends GeneratedMessageLite {
    public static final int ITEMS_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final SearchHistory DEFAULT_INSTANCE;
    private Internal$ProtobufList items_;
    
    public static void _$$Nest$maddItems(SearchHistory history, SearchItem item) {
        Internal$ProtobufList list = history.items_;
        // the shared list may be immutable, so copy it before changing
        if (!((AbstractProtobufList) list).isMutable) {
            history.items_ = GeneratedMessageLite.mutableCopy(list);
        }
        // newest item goes first
        history.items_.add(0, item);
    }
    
    public static void _$$Nest$mremoveItems(SearchHistory history, int index) {
        Internal$ProtobufList list = history.items_;
        if (!((AbstractProtobufList) list).isMutable) {
            history.items_ = GeneratedMessageLite.mutableCopy(list);
        }
        history.items_.remove(index);
    }
    
    @Override
    public final Object dynamicMethod(int method) {
        switch (AnimationEndReason$EnumUnboxingLocalUtility.ordinal(method)) {
            case 0 /* GET_MEMOIZED_IS_INITIALIZED */ -> {
                return (byte) 1;
            }
            case 1 /* SET_MEMOIZED_IS_INITIALIZED */ -> {
                return null;
            }
            case 2 /* BUILD_MESSAGE_INFO */ -> {
                Object[] objects = {
                        "items_",
                        SearchItem.class,
                };
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                        objects
                );
            }
            case 3 /* NEW_MUTABLE_INSTANCE */ -> {
                return new SearchHistory();
            }
            case 4 /* NEW_BUILDER */ -> {
                return new SearchHistory$Builder(DEFAULT_INSTANCE);
            }
            case 5 /* GET_DEFAULT_INSTANCE */ -> {
                return DEFAULT_INSTANCE;
            }
            case 6 /* GET_PARSER */ -> {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SearchHistory.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite$DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
    
    public final int getItemsCount() {
        return this.items_.size();
    }
    
    public final Internal$ProtobufList getItemsList() {
        return this.items_;
    }
    
    static {
        SearchHistory defaultInstance = new SearchHistory();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SearchHistory.class, defaultInstance);
    }
    
    public SearchHistory() {
        this.items_ = ProtobufArrayList.EMPTY_LIST;
    }
    
    public static SearchHistory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    public static SearchHistory parseFrom(InputStream input) {
        GeneratedMessageLite parsePartialFrom = GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE,
                CodedInputStream.newInstance(input), ExtensionRegistryLite.getEmptyRegistry());
        GeneratedMessageLite.checkMessageInitialized(parsePartialFrom);
        return (SearchHistory) parsePartialFrom;
    }
}
