/*
 * Stores the arguments of one of five player composables so that the call can be repeated later
 * through a two-argument function. Each constructor fills first, second and flag in its own order.
 * The Date constructor fixes kind 1, and the other two take the kind from the caller. invoke casts
 * first and second to the types its branch needs and returns Unit.
 */
package com.app.tortanex.ui.player;

import androidx.compose.material3.SliderState;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.app.tortanex.ui.tablet.VideoPlayer;

import java.util.Date;

import kotlin.Function;
import com.app.tortanex.ui.player.controls.ControlsPartsKt;
import kotlin.Unit;
import com.app.tortanex.util.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of the player composables, chosen by {@link #kind}, with its captured arguments.
 */
public final class ComposableRestartLambda implements Function2 {
    /**
     * Selects the branch: 0 is the audio player, 1 the date and time, 2 the favorites button, 3
     * the slider, and any other value the animated trailing icon.
     */
    public final int kind;
    /**
     * Holds the composable's first argument, whose type depends on kind.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * Changed bits of the original call; the composables here take none, being called in clean form.
     */
    public final int changed;

    /**
     * Here second is always a Modifier, which fits kinds 0, 2 and 3; the caller's kind must match
     * first so that the casts in invoke hold.
     */
    public ComposableRestartLambda(Object first, Modifier modifier, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    public ComposableRestartLambda(Date date, boolean flag, Modifier modifier, int changed) {
        this.kind = 1;
        this.first = date;
        this.flag = flag;
        this.second = modifier;
        this.changed = changed;
    }

    /**
     * Puts a function in first; the default branch casts it to Function1 and casts second to
     * Function0.
     */
    public ComposableRestartLambda(boolean flag, Function function, Object second, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = function;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Neither the composer and flags given nor the captured changed bits are forwarded: each
     * composable is called in clean form, in the current composition.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ComposerImpl impl = (ComposerImpl) composer;
        switch (kind) {
            case 0: {
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                // The stored flag goes last here and for the slider, but first for the favorites
                // button and the trailing icon.
                VideoPlayerKt.AudioPlayer((VideoPlayer) first, (Modifier) second, flag);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                ByteStreamsKt.DateTime((Date) first, flag, (Modifier) second);
                return Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                PlayerWidgetsKt.FavoritesButton(flag, (BottomSheetLambda10) first, (Modifier) second);
                return Unit.INSTANCE;
            }
            case 3: {
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                ControlsPartsKt.Slider((SliderState) first, (Modifier) second, flag);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
                // Any kind outside 0 to 3 ends here, so first must be a Function1 and second a
                // Function0.
                PlayerWidgetsKt.AnimatedTrailingIcon(flag, (Function1) first, (Function0) second);
                return Unit.INSTANCE;
            }
        }
    }
}
