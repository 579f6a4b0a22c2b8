/*
 * Calls LanguageItem again with the arguments it captured, so that item can be composed from this
 * object alone.
 */
package com.app.tortanex.ui.language

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import com.app.tortanex.core.model.Language

class LanguageItemContent(
    private val language: Language,
    private val selected: Boolean,
    private val showEmoji: Boolean,
    private val onClick: (Language) -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer as ComposerImpl

        // The incoming changed value is ignored. The captured flags, with their lowest bit set, go
        // through updateChangedFlags instead.
        LanguageItem(
            language,
            selected,
            showEmoji,
            onClick,
            composer,
            AnchoredGroupPath.updateChangedFlags(
                changedFlags or 1
            )
        )
    }
}
