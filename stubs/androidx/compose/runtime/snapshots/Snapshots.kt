// Stand-in for androidx.compose.runtime.snapshots: state lists and maps whose writes mark compositions for recomposing.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.StateWrites

/**
 * Only overridden calls report writes; changes through iterators or subList do not, unlike
 * Compose.
 */
class SnapshotStateList<T> private constructor(private val list: MutableList<T>) : MutableList<T> by list {
    constructor() : this(ArrayList())
    private inline fun <R> w(f: () -> R): R = f().also { StateWrites.written() }
    override fun add(element: T) = w { list.add(element) }
    override fun add(index: Int, element: T) = w { list.add(index, element) }
    override fun addAll(elements: Collection<T>) = w { list.addAll(elements) }
    override fun addAll(index: Int, elements: Collection<T>) = w { list.addAll(index, elements) }
    override fun clear() = w { list.clear() }
    override fun remove(element: T) = w { list.remove(element) }
    override fun removeAll(elements: Collection<T>) = w { list.removeAll(elements) }
    override fun removeAt(index: Int) = w { list.removeAt(index) }
    override fun retainAll(elements: Collection<T>) = w { list.retainAll(elements) }
    override fun set(index: Int, element: T) = w { list.set(index, element) }
    fun toList(): List<T> = ArrayList(list)
    override fun toString() = list.toString()
}
/**
 * Changes through keys, values or entries go unreported, unlike Compose's state map.
 */
class SnapshotStateMap<K, V> private constructor(private val map: MutableMap<K, V>) : MutableMap<K, V> by map {
    constructor() : this(LinkedHashMap())
    private inline fun <R> w(f: () -> R): R = f().also { StateWrites.written() }
    override fun clear() = w { map.clear() }
    override fun put(key: K, value: V) = w { map.put(key, value) }
    override fun putAll(from: Map<out K, V>) = w { map.putAll(from) }
    override fun remove(key: K) = w { map.remove(key) }
    override fun toString() = map.toString()
}
