/*
 * Holds two composable text labels, one showing the close string and one the upgrade-to-premier
 * string, each at 16 sp. Each label takes a RowScope, so it is meant for a row-based slot such as
 * a button's content. Both run the same check on each call. They draw their text when the change
 * flags show new input or the composer is not skipping. Otherwise they jump past their group.
 */
package com.app.tortanex.ui.store.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.StringResources_androidKt
import com.app.tortanex.R
import androidx.compose.ui.unit.TextUnitKt

/**
 * Both lambdas are vals on a singleton object, so each label is built once and the same instance
 * is handed to every caller.
 */
object `ComposableSingletons$MySubscriptionScreenKt` {

    // Label of the close text button
    @JvmField
    val lambda_1 = ComposableLambdaImpl(
        562914623,
        { it: RowScope, composer: ComposerImpl, changed: Int ->
            if ((changed and 0x51) != 0x10 || !composer.skipping) {
                // The string is looked up through the composer, so it follows the current locale
                // and configuration. The explicit 16 sp sets the size rather than relying on the
                // theme.
                TextKt.Text__4IGK_g(
                    StringResources_androidKt.stringResource(R.string.close, composer),
                    null,
                    0L,
                    TextUnitKt.getSp(16),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    0x1fff6
                )
            } else {
                // This branch runs when the flags report no change and the composer is skipping.
                // Skipping to the group end keeps the text emitted on the previous pass.
                composer.skipToGroupEnd()
            }
        },
        false
    )

    // Label of the upgrade button
    @JvmField
    val lambda_2 = ComposableLambdaImpl(
        1032838399,
        { it: RowScope, composer: ComposerImpl, changed: Int ->
            if ((changed and 0x51) != 0x10 || !composer.skipping) {
                // This call matches the close label except for the string resource, so a change to
                // size or style must be made in both places.
                TextKt.Text__4IGK_g(
                    StringResources_androidKt.stringResource(R.string.upgrade_to_premier, composer),
                    null,
                    0L,
                    TextUnitKt.getSp(16),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    0x1fff6
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )
}
