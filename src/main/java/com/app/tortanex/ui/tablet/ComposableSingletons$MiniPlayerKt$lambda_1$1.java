/*
 * Compose lambda body that either skips its group, when nothing changed and skipping is allowed,
 * or emits the close icon through CursorUtil.CloseIcon.
 */
package com.app.tortanex.ui.tablet;

import androidx.compose.runtime.ComposerImpl;
import com.app.tortanex.util.CursorUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$MiniPlayerKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$MiniPlayerKt$lambda_1$1 INSTANCE = new ComposableSingletons$MiniPlayerKt$lambda_1$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        // Changed flags masked by 11 equal to 2 mean the input is unchanged and recomposition is
        // not forced.
        if ((((Number) obj2).intValue() & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CursorUtil.CloseIcon();
        }
        return Unit.INSTANCE;
    }
}
