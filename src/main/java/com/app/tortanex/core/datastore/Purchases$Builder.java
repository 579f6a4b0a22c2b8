/*
 * Builder that edits the repeated purchases list of a Purchases message. Each change runs
 * copyOnWrite, then a Purchases helper that copies the list if it is not modifiable before adding
 * or removing.
 */
package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;

public final class Purchases$Builder extends GeneratedMessageLite.Builder<Purchases, Purchases$Builder> {
    public Purchases$Builder(Purchases generatedMessageLite) {
        super(generatedMessageLite);
    }

    public Purchases$Builder addPurchases(Purchase value) {
        copyOnWrite();
        Purchases._$$Nest$maddPurchases(instance, value);
        return this;
    }

    /**
     * The index goes straight to the list's remove and is not checked here.
     */
    public Purchases$Builder removePurchases(int index) {
        copyOnWrite();
        Purchases._$$Nest$mremovePurchases(instance, index);
        return this;
    }

    /**
     * Swaps in an empty protobuf list rather than clearing the old list in place.
     */
    public Purchases$Builder clearPurchases() {
        copyOnWrite();
        Purchases._$$Nest$mclearPurchases(instance);
        return this;
    }
}
