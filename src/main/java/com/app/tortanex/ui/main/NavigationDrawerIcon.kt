/*
 * A composable body for a navigation drawer icon. Either classId draws the same Icon, from the
 * given vector with titleRes resolved as its content description. As in the other bodies, it skips
 * to the group end when the masked changed flags match and the composer allows skipping.
 */
package com.app.tortanex.ui.main

import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

import kotlin.jvm.functions.Function2

class NavigationDrawerIcon(private val icon: ImageVector, private val titleRes: Int, private val classId: Int) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (classId) {
            0 -> { if ((changed and 0b1011 xor 0b10) == 0 && composer.skipping) composer.skipToGroupEnd() else IconKt.Icon_ww6aTOc(icon, stringResource(titleRes), null, 0L, composer, 0, 12) }
            else -> { if ((changed and 0b1011 xor 0b10) == 0 && composer.skipping) composer.skipToGroupEnd() else IconKt.Icon_ww6aTOc(icon, stringResource(titleRes), null, 0L, composer, 0, 12) }
        }
    }
}
