/*
 * Fluent builder for the Purchase message. Each setter calls copyOnWrite, so the message being
 * built stays apart from the default instance or a message already built. It then stores the value
 * through a static Purchase helper and returns this for chaining.
 */
package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;

public final class Purchase$Builder extends GeneratedMessageLite.Builder<Purchase, Purchase$Builder> {
    public Purchase$Builder(Purchase generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * The helper calls getClass on the value, so a null string throws NullPointerException before
     * anything is stored; every string setter here does the same.
     */
    public Purchase$Builder setUserId(String value) {
        copyOnWrite();
        Purchase._$$Nest$msetUserId(instance, value);
        return this;
    }

    public Purchase$Builder setPurchaseToken(String value) {
        copyOnWrite();
        Purchase._$$Nest$msetPurchaseToken(instance, value);
        return this;
    }

    public Purchase$Builder setOrderId(String value) {
        copyOnWrite();
        Purchase._$$Nest$msetOrderId(instance, value);
        return this;
    }

    public Purchase$Builder setSku(String value) {
        copyOnWrite();
        Purchase._$$Nest$msetSku(instance, value);
        return this;
    }

    public Purchase$Builder setTitle(String value) {
        copyOnWrite();
        Purchase._$$Nest$msetTitle(instance, value);
        return this;
    }

    public Purchase$Builder setStartTime(long value) {
        copyOnWrite();
        Purchase._$$Nest$msetStartTime(instance, value);
        return this;
    }

    /**
     * Only the enum's number is stored; getPurchaseType maps 0 to SUBSCRIPTION, 1 to BUNDLE and
     * any other number to UNRECOGNIZED.
     */
    public Purchase$Builder setPurchaseType(PurchaseType value) {
        copyOnWrite();
        Purchase._$$Nest$msetPurchaseType(instance, value);
        return this;
    }
}
