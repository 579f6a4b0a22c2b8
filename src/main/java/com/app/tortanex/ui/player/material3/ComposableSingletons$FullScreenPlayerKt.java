/*
 * Wraps the full-screen player lambda once, at class load, in a ComposableLambdaImpl under a fixed
 * key, giving callers one shared instance.
 */
package com.app.tortanex.ui.player.material3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$FullScreenPlayerKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        ComposableSingletons$FullScreenPlayerKt$lambda_1$1 lambda = ComposableSingletons$FullScreenPlayerKt$lambda_1$1.INSTANCE;
        lambda_1 = new ComposableLambdaImpl(-506203404, false, lambda);
    }
}
