/*
 * Draws the language at one lazy-list index as a LanguageItem and marks it selected when it equals
 * the current language. It skips redrawing when neither the item scope nor the index changed.
 */
package com.app.tortanex.ui.language

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import com.app.tortanex.core.model.Language

class LanguagesListItemsContent(
    private val items: List<Language>,
    private val currentLanguage: Language?,
    private val showEmoji: Boolean,
    private val onLanguageSelected: (Language) -> Unit,
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int,
    ) {
        var int2 = changed
        lazyItemScope as LazyItemScopeImpl
        composer as ComposerImpl
        // Record whether the item scope and the index changed, unless the caller already did
        if (changed and 6 == 0) {
            // A changed scope adds 4 and an unchanged one adds 2.
            int2 = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        }

        // For example, if changed is 128 and both are unchanged, int2 = 128 | 2 | 16 = 146, which
        // passes the mask, so the row skips. If the index changed, int2 = 162, and 162 and 147 =
        // 130, so the row redraws.
        if (changed and 48 == 0) int2 = int2 or (if (composer.changed(index)) 32 else 16)
        if (int2 and 147 != 146 || !composer.skipping) {
            // An index outside the list throws. The builder sets the count to the list size.
            val language = items[index]
            composer.startReplaceGroup(1049689174)
            LanguageItem(
                language,
                language == currentLanguage,
                showEmoji,
                onLanguageSelected,
                composer,
                8
            )
            composer.end(false)
        } else composer.skipToGroupEnd()
    }


}
