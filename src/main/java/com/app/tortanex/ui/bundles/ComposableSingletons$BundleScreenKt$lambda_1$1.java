/*
 * Stateless composable body, shared through INSTANCE, that draws NoDataScreen at full size unless
 * Compose lets it skip.
 */
package com.app.tortanex.ui.bundles;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposerImpl;

import com.app.tortanex.ui.common.ErrorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$BundleScreenKt$lambda_1$1 implements Function2 {

    public static final ComposableSingletons$BundleScreenKt$lambda_1$1 INSTANCE = new ComposableSingletons$BundleScreenKt$lambda_1$1();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        int changed = ((Number) changedArg).intValue();
        // It skips only when the changed flags masked with 11 equal 2 and the composer is
        // skipping; for example, changed 2 while skipping skips, and changed 3 always redraws.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // Shows the no-data screen filling all space.
            ErrorScreenKt.NoDataScreen(SizeKt.FillWholeMaxSize);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
