/*
 * A protobuf enum for the stored purchase kind. It exposes each constant's wire number through
 * Internal.EnumLite.
 */
package com.app.tortanex.core.datastore;

import com.google.protobuf.Internal;

/**
 * How a stored purchase was made; UNRECOGNIZED stands for a number this build does not know.
 */
public enum PurchaseType implements Internal.EnumLite {
    SUBSCRIPTION(0),
    BUNDLE(1),
    UNRECOGNIZED(-1);

    private final int value;

    PurchaseType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so its -1 is never returned; callers must check for it
        // before calling getNumber.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
