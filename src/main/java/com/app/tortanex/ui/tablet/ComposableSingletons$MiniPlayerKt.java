/*
 * Holds one shared composable lambda, built once with a fixed key, wrapping the close-icon body.
 */
package com.app.tortanex.ui.tablet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$MiniPlayerKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(-727962440, ComposableSingletons$MiniPlayerKt$lambda_1$1.INSTANCE, false);
}
