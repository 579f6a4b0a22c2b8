/*
 * Shows a duration as title-small text by inserting it into the duration_placeholder string
 * resource, as a composable lambda over the composer and change flags; the given modifier is used
 * as is.
 */
package com.app.tortanex.ui.product

import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt

import com.app.tortanex.R

internal class DurationText(
    private val duration: String,
    private val modifier: Modifier,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changedFlags: Int) {
        // Skips re-emitting the text when the masked flags match and the composer is skipping.
        if ((changedFlags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.duration_placeholder, arrayOf(duration), composer),
                modifier,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.consume(TypographyKt.LocalTypography) as Typography).titleSmall,
                composer,
                0,
                0,
                65532,
            )
        }
    }
}
