/*
 * Adds one lazy-list item per language to the given interval content. The keys and content types
 * come from NewsListItemKey, and each row is drawn by LanguagesListItemsContent.
 */
package com.app.tortanex.ui.language

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.app.tortanex.core.model.Language
import com.app.tortanex.ui.home.section.NewsListItemKey

class LanguagesListBuilder(
    private val languages: List<Language>,
    private val currentLanguage: Language?,
    private val showEmoji: Boolean,
    private val onLanguageSelected: (Language) -> Unit,
) : Function1<LazyListIntervalContent?, Unit?> {

    override fun invoke(lazyListIntervalContent: LazyListIntervalContent?) {
        // A null content throws a NullPointerException here.
        val content = lazyListIntervalContent!!
        val localeKey = LanguageLocaleCode
        val size = languages.size
        val keyFactory = NewsListItemKey(9, languages)
        // Both factories wrap the same list and differ only in their first argument.
        val contentTypeFactory = NewsListItemKey(10, languages)
        val itemContent = LanguagesListItemsContent(languages, currentLanguage, showEmoji, onLanguageSelected)
        // The count is the list size taken now, so indices 0 to size - 1 match items[index] in the
        // row content.
        content.items(size, keyFactory as (Int) -> Any, contentTypeFactory, ComposableLambdaImpl(-632812321, itemContent, true))
    }

}
