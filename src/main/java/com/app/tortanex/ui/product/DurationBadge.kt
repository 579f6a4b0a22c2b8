/*
 * Draws a duration string as medium-weight, label-styled text on a solid red rectangular
 * background, as a composable lambda taking the composer and change flags.
 */
package com.app.tortanex.ui.product

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.text.font.FontWeight

import com.app.tortanex.ui.store.ColorsKt

internal class DurationBadge(
    private val modifier: Modifier,
    private val duration: String,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changedFlags: Int) {
        // When the masked flags match and the composer is skipping, the previous output is kept
        // and nothing is emitted.
        if ((changedFlags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Background is applied before the 8 of padding, so the red fill covers the padded
            // area and the text sits inset inside it.
            TextKt.Text__4IGK_g(
                duration,
                OffsetKt.padding_3ABfNKs(ImageKt.background_bw27NRU(modifier, ColorsKt.shadesRed, ColorKt.RectangleShape), 8f),
                0L, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.consume(TypographyKt.LocalTypography) as Typography).labelLarge,
                composer,
                196608,
                0,
                65500,
            )
        }
    }
}
