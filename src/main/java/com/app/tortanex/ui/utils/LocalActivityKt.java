/*
 * Static composition local whose default factory returns null, so reads without a provider get
 * null.
 */
package com.app.tortanex.ui.utils;

import androidx.compose.runtime.StaticProvidableCompositionLocal;


public abstract class LocalActivityKt {
    public static final StaticProvidableCompositionLocal LocalActivity;

    static {
        LocalActivity = new StaticProvidableCompositionLocal(() -> null);
    }
}
