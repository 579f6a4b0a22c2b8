/*
 * Draws one tag's name as text in the support-link color taken from the current ColorScheme, so it
 * follows the active theme. Kind 0 and every other kind run identical bodies. Both skip when the
 * low change bits say nothing changed and the composer can skip.
 */
package com.app.tortanex.ui.search

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl

import com.app.tortanex.core.model.Tag
import com.app.tortanex.ui.theme.material3.ColorKt

import kotlin.jvm.functions.Function2

/**
 * The tag is captured at construction, and each call draws that same tag's name.
 */
class `SearchRouteKt$PopularTags$1$1$2`(
    private val tag: Tag,
    private val kind: Int,
) : Function2<Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        when (kind) {
            0 -> {
                val composer = p1 as ComposerImpl
                // Skips when the change flags masked with 0xb equal 2. Example: flags 2 give 2, so
                // it skips while the composer is skipping. Flags 3 give 3, so the text is drawn
                // again.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        tag.name,
                        null,
                        ColorKt.getSupportLink(composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme, composer),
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
                        null,
                        composer,
                        0,
                        0,
                        131066,
                    )
                }
                return Unit
            }

            else -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        tag.name,
                        null,
                        ColorKt.getSupportLink(composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme, composer),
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
                        null,
                        composer,
                        0,
                        0,
                        131066,
                    )
                }
                return Unit
            }
        }
    }
}
