package com.app.tortanex.ui.main

import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposerImpl
import androidx.fragment.app.FragmentAnim

import com.app.tortanex.R

import kotlin.io.CloseableKt
import kotlin.jvm.functions.Function2

/**
 * Singleton error icon; the error string is its accessibility description.
 */
object ComposableSingletonsTTAppKtLambda2 : Function2<ComposerImpl, Int, Unit> {

    /**
     * The icon is read on each composition, and the content is skipped when nothing changed.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) { if ((changed and 0b1011 xor 0b10) == 0 && composer.skipping) composer.skipToGroupEnd() else IconKt.Icon_ww6aTOc(CloseableKt.getErrorOutline(), FragmentAnim.stringResource(R.string.error, composer), null, 0L, composer, 0, 12) }
}
