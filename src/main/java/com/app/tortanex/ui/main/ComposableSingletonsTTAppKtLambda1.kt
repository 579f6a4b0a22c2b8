/*
 * A row-scoped composable body that shows the close string as Text. When the masked changed flags
 * match the pattern and the composer allows skipping, it skips to the group end instead.
 */
package com.app.tortanex.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.res.stringResource

import com.app.tortanex.R

import kotlin.jvm.functions.Function3

object ComposableSingletonsTTAppKtLambda1 : Function3<RowScope, ComposerImpl, Int, Unit> {

    override fun invoke(scope: RowScope, composer: ComposerImpl, changed: Int) { if ((changed and 0b1010001 xor 0b10000) == 0 && composer.skipping) composer.skipToGroupEnd() else TextKt.Text__4IGK_g(stringResource(R.string.close), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070) }
}
