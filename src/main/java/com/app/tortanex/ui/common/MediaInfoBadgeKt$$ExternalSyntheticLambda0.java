/*
 * Holds the arguments of one MediaInfoBadge_ABIMYHs call and repeats that call with whatever
 * composer invoke receives.
 */
package com.app.tortanex.ui.common;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.work.OperationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaInfoBadgeKt$$ExternalSyntheticLambda0 implements Function2 {
    public final long f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final Modifier f$3;
    public final int f$4;
    public final int f$5;

    public MediaInfoBadgeKt$$ExternalSyntheticLambda0(long value, boolean firstFlag, boolean secondFlag, Modifier modifier, int changed, int defaults) {
        this.f$0 = value;
        this.f$1 = firstFlag;
        this.f$2 = secondFlag;
        this.f$3 = modifier;
        this.f$4 = changed;
        this.f$5 = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 is set on f$4 before updateChangedFlags, so a captured 4 becomes 5, while the
        // defaults in f$5 pass through as captured.
        MediaInfoBadgeKt.MediaInfoBadge_ABIMYHs(this.f$0, this.f$1, this.f$2, this.f$3, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(this.f$4 | 1), this.f$5);
        return Unit.INSTANCE;
    }
}
