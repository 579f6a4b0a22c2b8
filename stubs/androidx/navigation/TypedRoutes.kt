// Stand-in for navigation 2.8's toRoute (androidx.navigation), absent from the 2.7.7 runtime on the
// class path: rebuilds a @Serializable route from a destination's arguments, each property read
// from the argument of its serial name (enums by name, nested classes from a JSON string).
package androidx.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer

inline fun <reified T : Any> NavBackStackEntry.toRoute(): T = decodeRoute(serializer<T>(), arguments ?: Bundle())

inline fun <reified T : Any> SavedStateHandle.toRoute(): T = decodeRoute(serializer<T>(), toBundle(this))

@PublishedApi
internal fun toBundle(handle: SavedStateHandle) =
    Bundle().apply { handle.keys().forEach { k -> handle.get<Any?>(k)?.let { put(k, it) } ?: putString(k, null) } }

private fun Bundle.put(key: String, v: Any) = when (v) {
    is Int -> putInt(key, v)
    is Long -> putLong(key, v)
    is Boolean -> putBoolean(key, v)
    is Float -> putFloat(key, v)
    is Double -> putDouble(key, v)
    else -> putString(key, v.toString())
}

@PublishedApi
internal fun <T> decodeRoute(strategy: DeserializationStrategy<T>, args: Bundle): T = ArgsDecoder(args, null).decodeSerializableValue(strategy)

@OptIn(ExperimentalSerializationApi::class)
private class ArgsDecoder(private val args: Bundle, private var key: String?) : AbstractDecoder() {
    override val serializersModule = EmptySerializersModule()
    private var index = -1

    @Suppress("DEPRECATION")
    private fun value(): Any? = args.get(key)

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (++index < descriptor.elementsCount) {
            val name = descriptor.getElementName(index)
            if (args.containsKey(name) || !descriptor.isElementOptional(index)) return index.also { key = name }
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun decodeInline(descriptor: SerialDescriptor): Decoder =
        if (key == null) ArgsDecoder(args, descriptor.getElementName(0)) else this

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        val kind: SerialKind = deserializer.descriptor.kind
        val v = value()
        return if (key != null && v is String && kind !is PrimitiveKind && !deserializer.descriptor.isInline && kind != SerialKind.ENUM)
            Json.decodeFromString(deserializer, v) else super.decodeSerializableValue(deserializer)
    }

    override fun decodeNotNullMark() = value() != null
    override fun decodeString() = value().toString()
    override fun decodeBoolean() = value().let { it as? Boolean ?: it.toString().toBoolean() }
    override fun decodeInt() = value().let { (it as? Number)?.toInt() ?: it.toString().toInt() }
    override fun decodeLong() = value().let { (it as? Number)?.toLong() ?: it.toString().toLong() }
    override fun decodeShort() = decodeInt().toShort()
    override fun decodeByte() = decodeInt().toByte()
    override fun decodeFloat() = value().let { (it as? Number)?.toFloat() ?: it.toString().toFloat() }
    override fun decodeDouble() = value().let { (it as? Number)?.toDouble() ?: it.toString().toDouble() }
    override fun decodeChar() = decodeString().single()
    override fun decodeEnum(enumDescriptor: SerialDescriptor) = enumDescriptor.getElementIndex(decodeString())
}
