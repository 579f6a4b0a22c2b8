/*
 * Shows the localized done string as a row label in the theme's labelLarge style.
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

object LanguageDoneLabel : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The row scope is not used; the text depends only on the string resource and the theme.
     */
    override fun invoke(rowScope: RowScope, composer: Composer, int: Int) {
        composer as ComposerImpl
        // Redrawing is skipped when the flags, masked with 81, equal 16 while the composer is
        // skipping.
        if (int and 81 != 16 || !composer.skipping) {
            // Apart from the string and the style, this call passes other flag and option values
            // than the continue label, so the two cannot be swapped by changing the string alone.
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.done, composer),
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
                0,
                false,
                0,
                0,
                null,
                (composer.consume(TypographyKt.LocalTypography) as Typography).labelLarge,
                composer,
                0,
                0,
                65534
            )
        } else composer.skipToGroupEnd()
    }
}
