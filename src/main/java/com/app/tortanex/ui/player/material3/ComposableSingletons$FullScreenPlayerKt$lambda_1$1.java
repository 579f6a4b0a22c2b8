/*
 * Supplies a singleton composable lambda that takes a visibility flag, a composer and change bits,
 * unboxes the flag as a Boolean, emits no UI in either branch and always returns Unit.
 */
package com.app.tortanex.ui.player.material3;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$FullScreenPlayerKt$lambda_1$1 implements Function3 {
    public static final ComposableSingletons$FullScreenPlayerKt$lambda_1$1 INSTANCE = new ComposableSingletons$FullScreenPlayerKt$lambda_1$1();

    @Override
    public final Object invoke(Object visibleArg, Object composerArg, Object changedArg) {
        ((Boolean) visibleArg).booleanValue();
        ComposerImpl composer = (ComposerImpl) composerArg;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        // Both branches reach this return without emitting anything.
        return Unit.INSTANCE;
    }
}
