/*
 * Shows a weekly topic's name as padded text in a style taken from the theme's titleMedium and
 * changed to medium weight.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.TextKt
import androidx.compose.foundation.layout.OffsetKt

import com.app.tortanex.core.model.Product

import androidx.compose.ui.unit.TextUnitKt

class WeeklyTopicTitle(
    private val weeklyTopic: Product,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        composer as ComposerImpl
        // Nothing is redrawn when the composer is skipping and the changed bits show no change.
        if ((changed and 0b1011 != 0b0010 || !composer.skipping)) {
            // The padding is 4 horizontally and 2 vertically around the name.
            TextKt.Text__4IGK_g(
                weeklyTopic.name,
                OffsetKt.padding_VpY3zN4(Modifier.Companion, 4f, 2f),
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
                1,
                0,
                null,
                TextStyle.`copy_p1EtxEg$default`(
                    (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium,
                    0L,
                    0L,
                    FontWeight.Medium,
                    null,
                    0L,
                    null,
                    TextUnitKt.pack(20.0f, 4294967296L),
                    null,
                    null,
                    0,
                    16646139
                ),
                composer,
                48,
                3120,
                55292
            )
        } else composer.skipToGroupEnd()
    }
}
