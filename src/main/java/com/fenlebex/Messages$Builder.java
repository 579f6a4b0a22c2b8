/*
 * Builder for Messages; its constructor hands the starting instance to the protobuf-lite base
 * builder.
 */
package com.fenlebex;

import com.google.protobuf.GeneratedMessageLite;

public final class Messages$Builder extends GeneratedMessageLite.Builder<Messages, Messages$Builder> {
    public Messages$Builder(Messages defaultInstance) {
        super(defaultInstance);
    }
}
