/*
 * Declares the Context-bound DataStore for search history and maps a domain Tag to its protobuf
 * form.
 */
package com.app.tortanex.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.app.tortanex.core.model.SearchItem.Tag

/**
 * The delegate creates this DataStore once and returns the same instance on later reads.
 */
val Context.searchHistoryDataStore: DataStore<SearchHistory> by dataStore(
    fileName = "user_preferences.pb",
    serializer = SearchHistorySerializer
) 

fun Tag.asDataModel(): `SearchItem$SearchTag` {
    return `SearchItem$SearchTag`.newBuilder().apply {
        id = this@asDataModel.id
        name = this@asDataModel.name
    }.build()
}
