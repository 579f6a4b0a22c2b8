/*
 * A composable body that draws the filled ErrorOutline icon with the error string as its content
 * description. It skips to the group end when the masked flags match and the composer can skip.
 */
package com.app.tortanex.ui.main

import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.res.stringResource

import com.app.tortanex.R

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import kotlin.jvm.functions.Function2

object ComposableSingletonsTTAppKtLambda2 : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) { if ((changed and 0b1011 xor 0b10) == 0 && composer.skipping) composer.skipToGroupEnd() else IconKt.Icon_ww6aTOc(Icons.Filled.ErrorOutline, stringResource(R.string.error), null, 0L, composer, 0, 12) }
}
