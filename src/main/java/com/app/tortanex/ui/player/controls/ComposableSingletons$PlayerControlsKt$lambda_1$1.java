/*
 * Provides a stateless singleton composable lambda that, on each composition that is not skipped,
 * draws the close icon at a fixed size with a content description read from the
 * player_close_player string resource.
 */
package com.app.tortanex.ui.player.controls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.app.tortanex.R;

import kotlin.Unit;
import com.app.tortanex.util.ByteStreamsKt;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$PlayerControlsKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$PlayerControlsKt$lambda_1$1 INSTANCE = new ComposableSingletons$PlayerControlsKt$lambda_1$1();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            // Skipping reuses the group emitted earlier, so the icon is not emitted again in this
            // pass.
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, 24);
            // The content description is resolved through the composer on every pass that is not
            // skipped, and the size-24 modifier is passed along with it.
            IconKt.Icon_ww6aTOc(ByteStreamsKt.getClose(),
                    StringResources_androidKt.stringResource(R.string.player_close_player, composer), modifier, 0L, composer, 384, 8);
        }
        return Unit.INSTANCE;
    }
}
