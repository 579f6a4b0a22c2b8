package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

public final class Purchases$Builder extends GeneratedMessageLite$Builder {
    /**
     * The NEW_BUILDER case passes DEFAULT_INSTANCE here as the starting message.
     */
    public Purchases$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
