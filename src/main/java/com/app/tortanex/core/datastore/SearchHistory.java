package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class SearchHistory extends GeneratedMessageLite<SearchHistory, SearchHistory$Builder> {
    public static final int ITEMS_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final SearchHistory DEFAULT_INSTANCE;
    private Internal.ProtobufList<SearchItem> items_;
    
    public static void _$$Nest$maddItems(SearchHistory history, SearchItem item) {
        Internal.ProtobufList<SearchItem> list = history.items_;
        // the shared list may be immutable, so copy it before changing
        if (!list.isModifiable()) {
            history.items_ = GeneratedMessageLite.mutableCopy(list);
        }
        // appended, so the newest item is last
        history.items_.add(item);
    }
    
    public static void _$$Nest$mremoveItems(SearchHistory history, int index) {
        Internal.ProtobufList<SearchItem> list = history.items_;
        if (!list.isModifiable()) {
            history.items_ = GeneratedMessageLite.mutableCopy(list);
        }
        history.items_.remove(index);
    }
    
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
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
                return newMessageInfo(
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
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SearchHistory>(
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
    
    public final Internal.ProtobufList<SearchItem> getItemsList() {
        return this.items_;
    }
    
    static {
        SearchHistory defaultInstance = new SearchHistory();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SearchHistory.class, defaultInstance);
    }
    
    public SearchHistory() {
        this.items_ = emptyProtobufList();
    }
    
    public static SearchHistory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    public static SearchHistory parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
}
