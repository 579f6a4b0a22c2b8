/*
 * Keeps a short list of recent search queries and tags, newest last, in a DataStore of
 * SearchHistory protobufs. Reads map each stored entry into the domain Query or Tag type. Writes
 * build the protobuf entry, remove any earlier copy, append it and trim the front, all inside one
 * updateData call, so the list is changed in a single step.
 */
package com.app.tortanex.core.datastore

import androidx.datastore.core.DataStore
import com.app.tortanex.common.util.Logger
import com.app.tortanex.core.model.SearchItem.Query
import com.app.tortanex.core.model.SearchItem.Tag
import kotlinx.coroutines.flow.map
import java.io.IOException

// Store the search history
class SearchHistoryDataSource(
    private val searchHistory: DataStore<SearchHistory>,
    private val logger: Logger
) {

    /**
     * Stored search items as domain models
     */
    val searchQueries = searchHistory.data.map { history ->
        history.itemsList.mapNotNull { item ->
            when (item.itemCase) {
                // Entries with neither a query nor a tag set fall to the else branch and are
                // dropped.
                SearchItem.ItemCase.QUERY -> Query(query = item.query.query)
                SearchItem.ItemCase.TAG -> Tag(id = item.tag.id, name = item.tag.name)
                else -> null
            }
        }
    }

    suspend fun stackSearchItem(item: com.app.tortanex.core.model.SearchItem){
        try {
            val propSearchItem = SearchItem.newBuilder().apply {
                when (item) {
                    is Query -> setQuery(
                        `SearchItem$SearchQuery`.newBuilder().setQuery(item.query).build()
                    )

                    is Tag -> setTag(item.asDataModel())
                }
            }.build()

            searchHistory.updateData { current ->
                val currentList = current.itemsList
                val newList = current.toBuilder()

                // Tags match by id and queries ignore case, so saving "Kotlin" after "kotlin"
                // removes the old entry and keeps the new spelling.
                val sameIndex = currentList.indexOfFirst { propSearchItem ->
                    // match the new item with the current list
                    when (item) {
                        is Tag ->
                            propSearchItem.hasTag() && propSearchItem.tag.id == item.id

                        is Query ->
                            propSearchItem.hasQuery() &&
                                    propSearchItem.query.query.equals(item.query, ignoreCase = true)
                    }
                }

                if (sameIndex != -1) {
                    newList.removeItems(sameIndex)
                }

                // Appending after the removal moves a repeated search to the end, the newest
                // position.
                newList.addItems(propSearchItem)

                val nuberOfItems = newList.itemsCount
                // only keep the 6 most recent search items; the oldest are at the front
                if (nuberOfItems > 6) {
                    // With six stored items and a new one, the count is 7, so one removal at index
                    // 0 drops the oldest.
                    repeat(nuberOfItems - 6) {
                        newList.removeItems(0)
                    }
                }

                newList.build()
            }
        } catch (ioException: IOException) {
            // A failed write is logged and not rethrown, so callers see no error and the stored
            // history stays as it was.
            logger.e(TAG, "Failed to update search history", ioException)
        }
    }
}

private const val TAG = "SearchHistoryDataSource"
