/*
 * Converts the stored Purchases protobuf to and from bytes for DataStore, giving an empty message
 * when nothing is stored and reporting unparsable data as a CorruptionException.
 */
package com.app.tortanex.core.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

internal object PurchasesSerializer : Serializer<Purchases> {
    override val defaultValue: Purchases
        get() = Purchases.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): Purchases {
        try {
            return Purchases.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error as CorruptionException lets DataStore treat it as damaged
            // data rather than a plain read error.
            throw CorruptionException("Cannot read proto", exception)
        }
    }

    override suspend fun writeTo(t: Purchases, output: OutputStream) = t.writeTo(output)
}
