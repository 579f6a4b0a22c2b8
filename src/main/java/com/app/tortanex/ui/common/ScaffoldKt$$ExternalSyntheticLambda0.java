/*
 * Holds every argument of one material3 Scaffold_e6lDHHw call and repeats that call with the
 * composer invoke receives. The constructor stores its fifteen parameters in f$0 through f$14 in
 * the same order. invoke copies them to locals and forwards them by position, so a parameter that
 * is added or reordered must change in the constructor, the fields and the call together.
 */
package com.app.tortanex.ui.common;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ScaffoldKt;

public final class ScaffoldKt$$ExternalSyntheticLambda0 implements Function2 {
    public final Modifier f$0;
    public final Function2 f$1;
    public final Function2 f$2;
    public final Function2 f$3;
    public final Function3 f$4;
    public final Function2 f$5;
    public final Function2 f$6;
    public final int f$7;
    public final long f$8;
    public final long f$9;
    public final Function3 f$10;
    public final ComposableLambdaImpl f$11;
    public final int f$12;
    public final int f$13;
    public final int f$14;

    /**
     * Several parameters share the type Function2, so passing two of them in swapped order still
     * compiles but swaps those slots in the Scaffold call.
     */
    public ScaffoldKt$$ExternalSyntheticLambda0(Modifier modifier, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function3 firstScopedSlot, Function2 fourthSlot, Function2 fifthSlot, int option, long firstValue, long secondValue, Function3 secondScopedSlot, ComposableLambdaImpl content, int changed, int changedHigh, int defaults) {
        this.f$0 = modifier;
        this.f$1 = firstSlot;
        this.f$2 = secondSlot;
        this.f$3 = thirdSlot;
        this.f$4 = firstScopedSlot;
        this.f$5 = fourthSlot;
        this.f$6 = fifthSlot;
        this.f$7 = option;
        this.f$8 = firstValue;
        this.f$9 = secondValue;
        this.f$10 = secondScopedSlot;
        this.f$11 = content;
        this.f$12 = changed;
        this.f$13 = changedHigh;
        this.f$14 = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier = this.f$0;
        Function2 firstSlot = this.f$1;
        Function2 secondSlot = this.f$2;
        Function2 thirdSlot = this.f$3;
        Function3 firstScopedSlot = this.f$4;
        Function2 fourthSlot = this.f$5;
        Function2 fifthSlot = this.f$6;
        int option = this.f$7;
        long firstValue = this.f$8;
        long secondValue = this.f$9;
        Function3 secondScopedSlot = this.f$10;
        ComposableLambdaImpl content = this.f$11;
        ComposerImpl composer = (ComposerImpl) composerArg;
        ((Integer) changedArg).intValue();
        // Only the low word gets bit 0 set before conversion, so a captured 4 becomes 5; the high
        // word f$13 is converted as captured.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$12 | 1);
        int updateChangedFlagsHigh = AnchoredGroupPath.updateChangedFlags(this.f$13);
        // The defaults mask is forwarded exactly as captured, without updateChangedFlags.
        int defaults = this.f$14;
        ScaffoldKt.Scaffold_e6lDHHw(modifier, firstSlot, secondSlot, thirdSlot, firstScopedSlot, fourthSlot, fifthSlot, option, firstValue, secondValue, secondScopedSlot, content, composer, updateChangedFlags, updateChangedFlagsHigh, defaults);
        return Unit.INSTANCE;
    }
}
