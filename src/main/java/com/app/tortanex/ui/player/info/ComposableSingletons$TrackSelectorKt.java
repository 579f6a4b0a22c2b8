/*
 * Holds a single static composable lambda that forwards its scope to the track selector's audio
 * icon.
 */
package com.app.tortanex.ui.player.info;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Caches the check-mark content of the track selector (shown inside an AnimatedVisibility) as one
 * composable wrapper, created once at class load. Its key is fixed so the group stays the same.
 */
public abstract class ComposableSingletons$TrackSelectorKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(-1730446406, false,
            (Function3<Object, Object, Object, Unit>) (scope, composer, changed) -> {
                // The first argument is cast to AnimatedVisibilityScope; the composer and changed
                // arguments are not passed on.
                TrackSelectorAudioIcon.INSTANCE.invoke((androidx.compose.animation.AnimatedVisibilityScope) scope);
                return Unit.INSTANCE;
            });
}
