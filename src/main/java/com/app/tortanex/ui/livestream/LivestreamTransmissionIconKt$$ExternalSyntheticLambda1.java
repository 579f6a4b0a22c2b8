/*
 * Wraps a modifier and a color in a two-argument function that, given a ComposerImpl as its first
 * argument, draws an AnimatedTransmissionIcon with the captured values and returns Unit.
 */
package com.app.tortanex.ui.livestream;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LivestreamTransmissionIconKt$$ExternalSyntheticLambda1 implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final int changedFlags;
    public final int extra;

    public LivestreamTransmissionIconKt$$ExternalSyntheticLambda1(Modifier modifier, long color, int changedFlags, int extra) {
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument of any other non-null type makes this cast throw ClassCastException;
        // the second argument is never read.
        ComposerImpl $composer = (ComposerImpl) p1;
        int $changed = AnchoredGroupPath.updateChangedFlags(this.changedFlags | 1);
        LivestreamTransmissionIconKt.AnimatedTransmissionIcon(this.modifier, this.color);
        return Unit.INSTANCE;
    }
}
