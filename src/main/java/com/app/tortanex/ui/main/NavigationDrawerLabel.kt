/*
 * A composable body that draws a navigation label from a string resource. classId 0 shows plain
 * Text. Any other id adds a padding modifier built from the values 2 and 0, with different flag
 * arguments to match. Both forms skip to the group end when the masked changed flags match and the
 * composer allows skipping, so an unchanged label is not redrawn.
 */
package com.app.tortanex.ui.main

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import kotlin.jvm.functions.Function2

class NavigationDrawerLabel(private val titleRes: Int, private val classId: Int) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (classId) {
            0 -> { if ((changed and 0b1011 xor 0b10) == 0 && composer.skipping) composer.skipToGroupEnd() else TextKt.Text__4IGK_g(stringResource(titleRes), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070) }
            else -> { if ((changed and 0b1011 xor 0b10) == 0 && composer.skipping) composer.skipToGroupEnd() else TextKt.Text__4IGK_g(stringResource(titleRes), OffsetKt.padding_VpY3zN4(Modifier.Companion, 2f, 0.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0b110000, 0, 131068) }
        }
    }
}
