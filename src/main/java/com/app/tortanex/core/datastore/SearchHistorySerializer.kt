/*
 * Reads and writes the SearchHistory protobuf for DataStore, starting from an empty history when
 * nothing is stored.
 */
package com.app.tortanex.core.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

internal object SearchHistorySerializer : Serializer<SearchHistory> {
    override val defaultValue: SearchHistory = SearchHistory.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SearchHistory {
        try {
            return SearchHistory.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // A parse failure becomes CorruptionException, the type DataStore treats as damaged
            // data rather than an ordinary I/O error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: SearchHistory, output: OutputStream) =
        t.writeTo(output)
}
