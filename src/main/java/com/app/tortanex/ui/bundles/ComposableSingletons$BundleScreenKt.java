/*
 * Creates the ComposableLambdaImpl for the no-data body once, at class load, with a fixed key, and
 * exposes it as lambda_1.
 */
package com.app.tortanex.ui.bundles;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$BundleScreenKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        ComposableSingletons$BundleScreenKt$lambda_1$1 content = ComposableSingletons$BundleScreenKt$lambda_1$1.INSTANCE;
        lambda_1 = new ComposableLambdaImpl(-524662499, content, false);
    }
}
