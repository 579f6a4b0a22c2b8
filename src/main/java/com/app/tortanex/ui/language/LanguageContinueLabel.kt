/*
 * Shows the localized continue string as a row label in the theme's titleMedium style.
 */
package com.app.tortanex.ui.language

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.res.StringResources_androidKt

import com.app.tortanex.R

object LanguageContinueLabel : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The row scope is not used; the label needs only the composer.
     */
    override fun invoke(rowScope: RowScope, composer: Composer, int: Int) {
        composer as ComposerImpl
        // The text is skipped only when the flags, masked with 81, equal 16 and the composer is
        // skipping.
        if (int and 81 != 16 || !composer.skipping) {
            // The string is resolved through the composer, so it follows the resources of the
            // current configuration. The done label uses the same call but with labelLarge and
            // different arguments.
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.fui_continue, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                2,
                0,
                null,
                (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium,
                composer,
                0,
                3120,
                55294
            )
        } else composer.skipToGroupEnd()
    }
}
