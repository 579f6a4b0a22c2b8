/*
 * Builds a lookup from PurchaseType ordinal to switch case number, mapping the first constant to 1
 * and the second to 2; any further constants stay 0.
 */
package com.app.tortanex.core.data.model;

public abstract class PurchaseInfoKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[com.app.tortanex.core.datastore.PurchaseType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
