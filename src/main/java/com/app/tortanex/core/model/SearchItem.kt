/*
 * Because the interface is sealed, a when over search history covers both cases without an else.
 */
package com.app.tortanex.core.model

/** A past search: typed text or a chosen tag. */
sealed interface SearchItem {
    data class Query(val query: String) : SearchItem
    data class Tag(val id: Int, val name: String) : SearchItem
}
