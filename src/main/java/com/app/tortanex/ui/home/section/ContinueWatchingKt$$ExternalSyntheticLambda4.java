/*
 * Wraps a progress value and a modifier in a two-argument function that, when invoked with a
 * ComposerImpl as its first argument, draws an AnimatedProgressBar with those captured values and
 * returns Unit.
 */
package com.app.tortanex.ui.home.section;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import com.app.tortanex.ui.common.AnimatedProgressBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContinueWatchingKt$$ExternalSyntheticLambda4 implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final int changedFlags;

    public ContinueWatchingKt$$ExternalSyntheticLambda4(float progress, Modifier modifier, int changedFlags) {
        this.progress = progress;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument of any other non-null type makes this cast throw ClassCastException.
        ComposerImpl $composer = (ComposerImpl) p1;
        int $changed = AnchoredGroupPath.updateChangedFlags(this.changedFlags | 1);
        AnimatedProgressBarKt.AnimatedProgressBar(this.progress, this.modifier);
        return Unit.INSTANCE;
    }
}
