/*
 * Wraps the close-icon lambda once, at class load, in a ComposableLambdaImpl under a fixed key, so
 * callers share one instance.
 */
package com.app.tortanex.ui.player.controls;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PlayerControlsKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        ComposableSingletons$PlayerControlsKt$lambda_1$1 lambda = ComposableSingletons$PlayerControlsKt$lambda_1$1.INSTANCE;
        lambda_1 = new ComposableLambdaImpl(-1541765545, false, lambda);
    }
}
