// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database): one shared JSON tree
// in memory; reads, writes (with ServerValue.TIMESTAMP) and child listeners are served from it.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.normalize
import com.google.firebase.firestore.toBean

class FirebaseDatabase private constructor() {
    private var root: Any? = null
    private val listeners = ArrayList<Pair<List<String>, ChildEventListener>>()

    fun getReference(path: String) = DatabaseReference(this, segments(path))

    internal fun read(path: List<String>) = synchronized(this) { valueAt(root, path) }

    /** Writes every path of [values] at once, then tells the child listeners what changed. */
    internal fun write(values: Map<List<String>, Any?>): Task<Void> {
        val (old, new, registered) = synchronized(this) {
            val old = root
            root = values.entries.fold(root) { tree, (path, value) -> put(tree, path, resolve(normalize(value))) }
            Triple(old, root, listeners.toList())
        }
        // Listeners run at once on the writing thread, outside the lock, unlike Firebase, which
        // delivers events on the main thread.
        registered.forEach { (path, listener) -> dispatch(path, listener, valueAt(old, path), valueAt(new, path)) }
        return Tasks.forResult(null)
    }

    internal fun addListener(path: List<String>, listener: ChildEventListener) {
        synchronized(this) { listeners += path to listener }
        dispatch(path, listener, null, read(path))
    }

    internal fun removeListener(listener: ChildEventListener) = synchronized(this) { listeners.removeAll { it.second === listener } }

    /**
     * onChildMoved and onCancelled are never called here, unlike Firebase, which reports moves and
     * cancellations.
     */
    private fun dispatch(path: List<String>, listener: ChildEventListener, old: Any?, new: Any?) {
        val before = old as? Map<*, *> ?: emptyMap<String, Any?>()
        val after = (new as? Map<*, *> ?: emptyMap<String, Any?>()).entries.sortedBy { it.key.toString() }
        (before.keys - after.map { it.key }.toSet()).forEach { listener.onChildRemoved(DataSnapshot(path + it.toString(), before[it])) }
        var previous: String? = null
        for ((key, value) in after) {
            val snapshot = DataSnapshot(path + key.toString(), value)
            if (!before.containsKey(key)) listener.onChildAdded(snapshot, previous)
            else if (before[key] != value) listener.onChildChanged(snapshot, previous)
            previous = key.toString()
        }
    }

    companion object {
        private val shared = FirebaseDatabase()

        @JvmStatic fun getInstance() = shared

        /**
         * The app is ignored, unlike Firebase, which gives each app its own database.
         */
        @JvmStatic fun getInstance(app: FirebaseApp) = shared

        internal fun segments(path: String) = path.split('/').filter { it.isNotEmpty() }

        private fun valueAt(tree: Any?, path: List<String>) = path.fold(tree) { node, key -> (node as? Map<*, *>)?.get(key) }

        /** A copy of [tree] with [value] at [path]; empty maps are removed as the server does. */
        private fun put(tree: Any?, path: List<String>, value: Any?): Any? {
            if (path.isEmpty()) return value
            val map = (tree as? Map<*, *>)?.entries?.associateTo(HashMap<String, Any?>()) { it.key.toString() to it.value } ?: HashMap()
            val child = put(map[path[0]], path.drop(1), value)
            if (child == null) map.remove(path[0]) else map[path[0]] = child
            return map.ifEmpty { null }
        }

        private fun resolve(value: Any?): Any? = when {
            // This uses the device's clock, unlike Firebase, which puts in the server's time.
            value == ServerValue.TIMESTAMP -> System.currentTimeMillis()
            value is Map<*, *> -> value.mapValues { resolve(it.value) }.filterValues { it != null }.ifEmpty { null }
            else -> value
        }
    }
}

open class Query internal constructor(internal val database: FirebaseDatabase, internal val path: List<String>) {
    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(path, database.read(path)))

    /** Children are ordered by priority here, and none carries one, so every child stays in range. */
    fun endAt(value: Double, key: String?): Query = Query(database, path)

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener = listener.also { database.addListener(path, it) }

    fun removeEventListener(listener: ChildEventListener) {
        database.removeListener(listener)
    }
}

class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) : Query(database, path) {
    fun child(pathString: String) = DatabaseReference(database, path + FirebaseDatabase.segments(pathString))

    fun setValue(value: Any?): Task<Void> = database.write(mapOf(path to value))

    /**
     * Overlapping paths are folded in order here, unlike Firebase, which throws when one update
     * path contains another.
     */
    fun updateChildren(update: Map<String, Any?>): Task<Void> =
        database.write(update.entries.associate { (key, value) -> path + FirebaseDatabase.segments(key) to value })
}

class DataSnapshot internal constructor(private val path: List<String>, private val value: Any?) {
    val key: String? get() = path.lastOrNull()

    fun exists() = value != null

    fun <T : Any> getValue(cls: Class<T>): T? = value.toBean(cls)
}

interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)

    fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?)

    fun onChildRemoved(snapshot: DataSnapshot)

    fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?)

    fun onCancelled(error: DatabaseError)
}

class DatabaseError internal constructor(val code: Int, val message: String)

object ServerValue {
    @JvmField val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
