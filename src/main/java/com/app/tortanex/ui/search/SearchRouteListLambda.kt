/*
 * Replays one of three search list composables with a shared item list and click callback. The
 * variant picks the composable and the element type the list is cast to: tags, history strings, or
 * full search items.
 */
package com.app.tortanex.ui.search

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import com.app.tortanex.core.model.SearchItem

// variant 0: PopularTags, 1: SearchHistory, anything else: SearchItemsList
class SearchRouteListLambda(private val items: List<*>, private val onClick: Function1<Any, Unit>, private val changed: Int, private val variant: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any = when (variant) {
        0 -> {
            val composer = p1 as ComposerImpl
            PopularTags(items as List<SearchItem.Tag>, onClick)
            Unit
        }

        1 -> {
            val composer = p1 as ComposerImpl
            SearchHistory(items as List<String>, onClick)
            Unit
        }

        else -> {
            val composer = p1 as ComposerImpl
            SearchItemsList(items as List<SearchItem>, onClick)
            Unit
        }
    }
}
