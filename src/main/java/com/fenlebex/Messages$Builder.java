package com.fenlebex;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;

/**
 * Builder for Messages, seeded with the shared default instance so unset fields start empty.
 */
public final class Messages$Builder extends GeneratedMessageLite$Builder {
    public Messages$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
