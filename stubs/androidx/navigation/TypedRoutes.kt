// Stand-in for navigation's type-safe routes (2.8 API) on the real 2.7.7 runtime: a serializable class maps to a string route pattern, an instance to a route, arguments back to an instance.
package androidx.navigation

import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer

private fun SerialDescriptor.names() = if (isInline && elementsCount == 0) listOf("value") else (0 until elementsCount).map { getElementName(it) }
private fun SerialDescriptor.nested(i: Int) = getElementDescriptor(i).let { !it.isInline && (it.kind is StructureKind || it.kind is PolymorphicKind) }

/** The route pattern of a serializable class: its serial name, required properties as path segments, optional ones as query parameters. */
fun routePattern(descriptor: SerialDescriptor): String {
    val path = StringBuilder(descriptor.serialName); val query = ArrayList<String>()
    descriptor.names().forEachIndexed { i, n -> if (i < descriptor.elementsCount && descriptor.isElementOptional(i)) query.add("$n={$n}") else path.append("/{").append(n).append('}') }
    return if (query.isEmpty()) path.toString() else "$path?${query.joinToString("&")}"
}
/** Every property travels as a nullable string argument. */
fun routeArguments(descriptor: SerialDescriptor): List<NamedNavArgument> =
    descriptor.names().map { n -> navArgument(n) { type = NavType.StringType; nullable = true } }

/** The route string of [route], an instance of a serializable class, matching its [routePattern]. */
fun routeOf(route: Any): String {
    if (route is String) return route
    @Suppress("UNCHECKED_CAST") val s = serializer(route.javaClass) as KSerializer<Any>
    val values = ArgEncoder(s.descriptor).also { s.serialize(it, route) }.values
    val d = s.descriptor; val path = StringBuilder(d.serialName); val query = ArrayList<String>()
    d.names().forEachIndexed { i, n ->
        val v = values[n]
        if (i < d.elementsCount && d.isElementOptional(i)) { if (v != null) query.add("$n=${android.net.Uri.encode(v)}") } else path.append('/').append(android.net.Uri.encode(v ?: "null"))
    }
    return if (query.isEmpty()) path.toString() else "$path?${query.joinToString("&")}"
}
/** Rebuilds a route instance from its arguments (strings by name). */
fun <T> decodeRoute(deserializer: DeserializationStrategy<T>, args: Map<String, String?>): T = deserializer.deserialize(ArgDecoder(deserializer.descriptor, args))

inline fun <reified T> NavBackStackEntry.toRoute(): T = decodeRoute(serializer<T>(), arguments?.let { b -> b.keySet().associateWith { b.get(it)?.toString() } } ?: emptyMap())
inline fun <reified T> SavedStateHandle.toRoute(): T = decodeRoute(serializer<T>(), keys().associateWith { get<Any?>(it)?.toString() })
/** Navigates to a route object (a serializable class instance) as navigation 2.8 does. */
fun NavController.navigate(route: Any, builder: NavOptionsBuilder.() -> Unit) = navigate(routeOf(route), builder)
fun NavController.navigate(route: Any, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null) = navigate(routeOf(route), navOptions, navigatorExtras)

private class ArgEncoder(val d: SerialDescriptor) : AbstractEncoder() {
    override val serializersModule = EmptySerializersModule()
    val values = HashMap<String, String?>(); private var index = -1
    private fun name() = d.names()[index.coerceAtLeast(0)]
    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean { if (descriptor == d) this.index = index; return true }
    override fun encodeValue(value: Any) { values[name()] = value.toString() }
    override fun encodeNull() { values[name()] = null }
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) { values[name()] = enumDescriptor.getElementName(index) }
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this
    override fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) {
        if (descriptor == d && d.nested(index)) { this.index = index; values[name()] = Json.encodeToString(serializer, value) } else super.encodeSerializableElement(descriptor, index, serializer, value)
    }
}
private class ArgDecoder(val d: SerialDescriptor, val args: Map<String, String?>) : AbstractDecoder() {
    override val serializersModule = EmptySerializersModule()
    private var index = -1
    private fun cur() = args[d.names()[index.coerceAtLeast(0)]]?.takeIf { it != "null" }
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (++index < d.elementsCount) if (args[d.getElementName(index)] != null || !d.isElementOptional(index)) return index
        return CompositeDecoder.DECODE_DONE
    }
    override fun decodeNotNullMark() = cur() != null
    override fun decodeNull(): Nothing? = null
    override fun decodeString() = cur() ?: throw IllegalArgumentException("Missing route argument ${d.names()[index.coerceAtLeast(0)]}")
    override fun decodeInt() = decodeString().toInt()
    override fun decodeLong() = decodeString().toLong()
    override fun decodeShort() = decodeString().toShort()
    override fun decodeByte() = decodeString().toByte()
    override fun decodeFloat() = decodeString().toFloat()
    override fun decodeDouble() = decodeString().toDouble()
    override fun decodeBoolean() = decodeString().toBoolean()
    override fun decodeChar() = decodeString()[0]
    override fun decodeEnum(enumDescriptor: SerialDescriptor) = enumDescriptor.getElementIndex(decodeString())
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this
    override fun <T> decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T =
        if (descriptor == d && d.nested(index)) Json.decodeFromString(deserializer, decodeString()) else super.decodeSerializableElement(descriptor, index, deserializer, previousValue)
}
