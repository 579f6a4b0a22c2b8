/*
 * Returns a per-index value for lazy list items, and classId chooses how that value is computed.
 * Most branches read items[index] only to enforce its bounds and then return null. An out-of-range
 * index throws in every branch.
 */
package com.app.tortanex.ui.home.section

import com.app.tortanex.ui.discover.SubcategoriesListLambda
import com.app.tortanex.ui.language.LanguageLocaleCode
import com.app.tortanex.core.model.Language

/**
 * Key and content-type lookup for lazy list items by index; [classId] selects the lookup.
 */
class NewsListItemKey(
    private val classId: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return when (classId) {
            0 -> {
                items[index]
                null
            }
            1 -> {
                val item = items[index]
                SubcategoriesListLambda.get(item)
            }
            2 -> {
                items[index]
                null
            }
            3 -> {
                // Every index gets the same string, so all items in this list share one value.
                items[index]
                "topic"
            }
            4 -> {
                items[index]
                null
            }
            5 -> {
                val item = items[index]
                `FeaturedKt$Featured$1$2$1`.get(item)
            }
            6 -> {
                items[index]
                null
            }
            7 -> {
                val item = items[index]
                LatestItemLambda.get(item)
            }
            8 -> {
                items[index]
                null
            }
            9 -> {
                val item = items[index]
                // The element must be a Language, or this cast throws ClassCastException.
                LanguageLocaleCode(item as Language)
            }
            else -> {
                items[index]
                null
            }
        }
    }
}
