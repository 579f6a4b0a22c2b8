package com.fenlebex;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Messages extends GeneratedMessageLite<Messages, Messages$Builder> {
    public static final int DIALOG_TITLE_FIELD_NUMBER = 1;
    public static final int NO_RESULT_ACK_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int SEARCH_HINT_FIELD_NUMBER = 2;
    private static final Messages DEFAULT_INSTANCE = new Messages();
    private String dialogTitle_ = "";
    private String searchHint_ = "";
    private String noResultAck_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Messages.class, DEFAULT_INSTANCE);
    }

    public static void _$$Nest$msetDialogTitle(Messages messages, String dialogTitle) {
        messages.dialogTitle_ = dialogTitle;
    }

    public static void _$$Nest$msetNoResultAck(Messages messages, String noResultAck) {
        messages.noResultAck_ = noResultAck;
    }

    public static void _$$Nest$msetSearchHint(Messages messages, String searchHint) {
        messages.searchHint_ = searchHint;
    }

    public static Messages getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"dialogTitle_", "searchHint_", "noResultAck_"};
                Messages messages = DEFAULT_INSTANCE;
                return newMessageInfo(messages, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ", fields);
            case 3:
                return new Messages();
            case 4:
                return new Messages$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Messages.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<Messages> defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultParser;
                            PARSER = defaultParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getDialogTitle() {
        return this.dialogTitle_;
    }

    public final String getNoResultAck() {
        return this.noResultAck_;
    }

    public final String getSearchHint() {
        return this.searchHint_;
    }
}
