// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore and its ktx snapshots()):
// documents live in memory in one shared instance; reads, writes, queries and snapshot listeners are served from it.
// It starts with what the project's Firebase console holds: documents.json beside this file.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import com.google.firebase.Timestamp
import java.io.File
import java.time.Instant
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class FirebaseFirestore private constructor() {
    private val docs = HashMap<String, Map<String, Any?>>()
    private val listeners = LinkedHashSet<() -> Unit>()

    init {
        // Documents in the form of Firestore's REST API: a name (the path) and typed field values.
        val console = Json.parseToJsonElement(File("stubs/com/google/firebase/firestore/documents.json").readText()).jsonObject
        console["documents"]!!.jsonArray.map { it.jsonObject }.forEach { doc ->
            docs[doc["name"]!!.jsonPrimitive.content] = doc["fields"]!!.jsonObject.mapValues { fieldValue(it.value.jsonObject) }
        }
    }

    fun document(path: String) = DocumentReference(this, segments(path).joinToString("/"))

    fun collection(path: String) = CollectionReference(this, segments(path).joinToString("/"))

    internal fun read(path: String) = synchronized(docs) { docs[path] }

    internal fun readAll() = synchronized(docs) { docs.toList() }

    internal fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> {
        synchronized(docs) {
            val data = change(docs[path])
            if (data == null) docs.remove(path) else docs[path] = data
        }
        // Listeners run at once on the writing thread, unlike Firebase, which delivers snapshots
        // on the main thread.
        synchronized(listeners) { listeners.toList() }.forEach { it() }
        return Tasks.forResult(null)
    }

    internal fun listen(listener: () -> Unit): () -> Unit {
        synchronized(listeners) { listeners += listener }
        listener()
        return { synchronized(listeners) { listeners -= listener } }
    }

    companion object {
        private val shared = FirebaseFirestore()

        @JvmStatic fun getInstance() = shared

        /**
         * The app is ignored, unlike Firebase, which gives each app its own instance.
         */
        @JvmStatic fun getInstance(app: FirebaseApp) = shared

        private fun fieldValue(typed: JsonObject): Any {
            val (type, value) = typed.entries.single()
            // Every other type, integers and booleans included, stays as its JSON text, and a map
            // or array value throws here.
            if (type != "timestampValue") return value.jsonPrimitive.content
            return Instant.parse(value.jsonPrimitive.content).let { Timestamp(it.epochSecond, it.nano) }
        }

        private fun segments(path: String) = path.split('/').filter { it.isNotEmpty() }
    }
}

enum class Source { DEFAULT, SERVER, CACHE }

class FirebaseFirestoreException(message: String) : FirebaseException(message)

class FieldValue private constructor(internal val apply: (Any?) -> Any?) {
    companion object {
        @JvmStatic fun arrayUnion(vararg elements: Any) = FieldValue { old ->
            val list = old as? List<*> ?: emptyList<Any?>()
            list + elements.map(::normalize).filter { it !in list }.distinct()
        }

        @JvmStatic fun arrayRemove(vararg elements: Any) = FieldValue { old ->
            val removed = elements.map(::normalize)
            (old as? List<*> ?: emptyList<Any?>()).filter { it !in removed }
        }
    }
}

class DocumentReference internal constructor(internal val firestore: FirebaseFirestore, internal val path: String) {
    internal fun snapshot() = DocumentSnapshot(firestore.read(path))

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    /**
     * The source is ignored, and every read comes from memory.
     */
    fun get(source: Source): Task<DocumentSnapshot> = get()

    fun set(data: Map<String, Any?>): Task<Void> = firestore.write(path) { old -> resolve(data, old) }

    /** With [SetOptions.merge], the given fields replace theirs and the document's other fields stay. */
    fun set(data: Map<String, Any?>, options: SetOptions): Task<Void> = firestore.write(path) { old -> old.orEmpty() + resolve(data, old) }

    /**
     * The field name is taken whole, unlike Firebase, which reads dots in it as a path into nested
     * maps.
     */
    fun update(field: String, value: Any?): Task<Void> {
        if (firestore.read(path) == null) return Tasks.forException(FirebaseFirestoreException("No document to update: $path"))
        return firestore.write(path) { old -> old.orEmpty() + resolve(mapOf(field to value), old) }
    }

    private fun resolve(data: Map<String, Any?>, old: Map<String, Any?>?) =
        data.mapValues { (key, value) -> if (value is FieldValue) value.apply(old?.get(key)) else normalize(value) }
}

class SetOptions private constructor() {
    companion object {
        @JvmStatic fun merge() = SetOptions()
    }
}

class DocumentSnapshot internal constructor(internal val data: Map<String, Any?>?) {
    fun exists() = data != null

    fun get(field: String): Any? = data?.get(field)
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collection: String,
    private val orderField: String? = null,
) {
    fun orderBy(field: String) = Query(firestore, collection, field)

    internal fun snapshot(): QuerySnapshot {
        val docs = firestore.readAll().filter { (path, data) ->
            path.substringBeforeLast('/', "") == collection && (orderField == null || data[orderField] != null)
        }
        @Suppress("UNCHECKED_CAST")
        val sorted = if (orderField == null) docs.sortedBy { it.first }
        else docs.sortedWith { a, b -> compareValues(a.second[orderField] as Comparable<Any>?, b.second[orderField] as Comparable<Any>?) }
        return QuerySnapshot(sorted.map { DocumentSnapshot(it.second) })
    }

    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path)

class QuerySnapshot internal constructor(internal val documents: List<DocumentSnapshot>) {
    fun <T : Any> toObjects(cls: Class<T>): List<T> = documents.map { it.data.toBean(cls)!! }
}

fun DocumentReference.snapshots(): Flow<DocumentSnapshot> = listenFlow(firestore, DocumentReference::snapshot) { it.data }

fun Query.snapshots(): Flow<QuerySnapshot> = listenFlow(firestore, Query::snapshot) { s -> s.documents.map { it.data } }

/** Emits the current result at once, then again whenever a write changes it. */
private fun <R, S> R.listenFlow(firestore: FirebaseFirestore, read: R.() -> S, content: (S) -> Any?): Flow<S> = callbackFlow {
    var last: Any? = Unit
    val stop = firestore.listen {
        synchronized(this) {
            val snapshot = read()
            val now = content(snapshot)
            if (now != last) {
                last = now
                trySend(snapshot)
            }
        }
    }
    awaitClose(stop)
}

/** Numbers as stored by Firebase: whole numbers as Long, fractions as Double; maps and lists copied. */
internal fun normalize(value: Any?): Any? = when (value) {
    is Int, is Short, is Byte -> (value as Number).toLong()
    is Float -> value.toDouble()
    is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to normalize(v) }
    is List<*> -> value.map(::normalize)
    else -> value
}

/** Maps stored data onto [cls]: the value itself when it already fits, else a new instance with its fields set by name. */
internal fun <T : Any> Any?.toBean(cls: Class<T>): T? {
    if (this == null) return null
    val boxed = cls.kotlin.javaObjectType
    if (boxed.isInstance(this)) return boxed.cast(this)
    if (this is Number) return boxed.cast(toType(this, boxed))
    val map = this as? Map<*, *> ?: throw IllegalArgumentException("Can't convert ${this::class.java.name} to ${cls.name}")
    val bean = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    // Fields are set directly by name, private ones too, without setters or @PropertyName, unlike
    // Firebase's mapper, which goes through public setters and fields.
    generateSequence<Class<*>>(cls) { it.superclass }.flatMap { it.declaredFields.asSequence() }
        .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) && map.containsKey(it.name) }
        .forEach { field ->
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            field.set(bean, map[field.name].toBean(field.type as Class<Any>))
        }
    return bean
}

private fun toType(n: Number, type: Class<*>): Any = when (type) {
    java.lang.Float::class.java -> n.toFloat()
    java.lang.Double::class.java -> n.toDouble()
    java.lang.Integer::class.java -> n.toInt()
    java.lang.Long::class.java -> n.toLong()
    else -> n
}
