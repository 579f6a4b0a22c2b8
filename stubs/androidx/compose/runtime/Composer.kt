// Stand-in for androidx.compose.runtime's composer: runs composable bodies in order, keeps remembered values in groups keyed by path, records a node tree.
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable
annotation class Stable
annotation class Immutable
@RequiresOptIn annotation class InternalComposeApi

interface RememberObserver { fun onRemembered() {}; fun onForgotten() {}; fun onAbandoned() {} }
interface ScopeUpdateScope { fun updateScope(block: (Composer, Int) -> Unit) }
class RecomposeScopeImpl : ScopeUpdateScope {
    var block: Any? = null
    override fun updateScope(block: (Composer, Int) -> Unit) { this.block = block }
}

/** A remembered-value group: its slots in call order and its child groups by (key, occurrence). */
class Group(val key: Any?) {
    val slots = ArrayList<Any?>(); var cursor = 0; var pass = 0L
    val kids = HashMap<Pair<Any?, Int>, Group>(); val seen = HashMap<Any?, Int>()
    fun dispose() { slots.forEach { (it as? RememberObserver)?.onForgotten() }; kids.values.forEach { it.dispose() } }
}

/** The composer: one for each [StandInComposition]; composable bodies find it as [currentComposer]. */
open class Composer internal constructor(val composition: StandInComposition?) {
    internal val root = Group(0); internal var pass = 0L
    private val groups = ArrayList<Group>(); internal val nodes = ArrayList<LayoutNode>()
    internal val afterPass = ArrayList<() -> Unit>()
    var locals: PersistentCompositionLocalMap = PersistentCompositionLocalMap(emptyMap()); internal set

    /** The stand-in always runs bodies: nothing is skipped, nothing is inserted in the compiled sense. */
    val skipping: Boolean @JvmName("skipping0") get() = false
    fun getSkipping() = false
    val inserting: Boolean @JvmName("inserting0") get() = false
    fun getInserting() = false
    val compoundKeyHash: Int @JvmName("compoundKeyHash0") get() = groups.fold(17) { h, g -> h * 31 + (g.key?.hashCode() ?: 0) }
    fun getCompoundKeyHash() = compoundKeyHash
    /**
     * Each read gives a new scope that is not connected to anything, and its updateScope only
     * stores the block. Compose instead gives the scope of the restart group being composed.
     */
    val recomposeScope: RecomposeScopeImpl get() = RecomposeScopeImpl()

    internal fun run(content: () -> Unit): LayoutNode {
        pass++; groups.clear(); nodes.clear(); afterPass.clear()
        val tree = LayoutNode("Root"); nodes.add(tree)
        root.cursor = 0; root.seen.clear(); root.pass = pass; groups.add(root)
        val prev = current; current = this as ComposerImpl
        try { content() } finally { current = prev }
        while (groups.size > 1) endGroup()
        prune(root); groups.clear()
        return tree
    }
    /** Runs what the last pass left to do once it is applied: remembered effects start, side effects run. */
    internal fun runEffects() { val todo = afterPass.toList(); afterPass.clear(); todo.forEach { it() } }

    private fun prune(g: Group) { g.kids.entries.removeAll { (_, k) -> (k.pass != pass).also { if (it) k.dispose() } } }

    fun startGroup(key: Any?) {
        val parent = groups.last(); val n = parent.seen[key] ?: 0; parent.seen[key] = n + 1
        val g = parent.kids.getOrPut(key to n) { Group(key) }
        g.cursor = 0; g.seen.clear(); g.pass = pass; groups.add(g)
    }
    fun endGroup() { if (groups.size > 1) prune(groups.removeAt(groups.size - 1)) }

    fun startReplaceGroup(key: Int) = startGroup(key)
    fun endReplaceGroup() = endGroup()
    fun startReplaceableGroup(key: Int) = startGroup(key)
    fun endReplaceableGroup() = endGroup()
    fun startRestartGroup(key: Int): ComposerImpl { startGroup(key); return this as ComposerImpl }
    /**
     * Always returns null, so compiled code registers no restart lambda and no group can be
     * recomposed alone. Compose returns the group's scope when it must be restartable. Here a
     * state write reruns the whole content from the top instead.
     */
    fun endRestartGroup(): RecomposeScopeImpl? { endGroup(); return null }
    /**
     * This is an empty body. Compose moves past the rest of the current group here and keeps that
     * group's slots as they are.
     */
    fun skipToGroupEnd() {}
    fun end(isNode: Boolean) { if (isNode) endNode(); endGroup() }

    fun rememberedValue(): Any? {
        val g = groups.last()
        if (g.cursor == g.slots.size) g.slots.add(Empty)
        return g.slots[g.cursor++]
    }
    fun updateRememberedValue(value: Any?) {
        val g = groups.last(); val i = g.cursor - 1
        if (i < 0) { g.slots.add(0, value); g.cursor++ } else {
            val old = g.slots[i]; g.slots[i] = value
            if (old !== value) (old as? RememberObserver)?.onForgotten()
        }
        if (value is RememberObserver) afterPass.add { value.onRemembered() }
    }
    private fun differs(value: Any?, same: (Any?) -> Boolean): Boolean {
        val g = groups.last(); val old = rememberedValue()
        if (old !== Empty && same(old)) return false
        g.slots[g.cursor - 1] = value; return true
    }
    fun changed(value: Any?) = differs(value) { it == value || sameLambda(it, value) }
    /** Compose's compiler keeps a lambda between passes while its captures are unchanged: here one class and equal captures. */
    private fun sameLambda(a: Any?, b: Any?) = a is Function<*> && b != null && a.javaClass == b.javaClass &&
        a.javaClass.declaredFields.all { java.lang.reflect.Modifier.isStatic(it.modifiers) || it.run { isAccessible = true; get(a) == get(b) } }
    fun changed(value: Int) = changed(value as Any?)
    fun changed(value: Long) = changed(value as Any?)
    fun changed(value: Float) = changed(value as Any?)
    fun changed(value: Double) = changed(value as Any?)
    fun changed(value: Boolean) = changed(value as Any?)
    fun changedInstance(value: Any?) = differs(value) { it === value }

    /** Clean-form remember: a group of its own, keyed by the call site (the lambda's class). */
    fun <T> cache(site: Any, keys: Array<out Any?>, calc: () -> T): T {
        startGroup(site.javaClass.name)
        var invalid = false
        for (k in keys) invalid = changed(k) or invalid
        var v = rememberedValue()
        if (invalid || v === Empty) { v = calc(); updateRememberedValue(v) }
        endGroup()
        @Suppress("UNCHECKED_CAST") return v as T
    }

    // Nodes
    fun startNode(node: LayoutNode) { nodes.last().add(node); nodes.add(node) }
    fun endNode() { if (nodes.size > 1) nodes.removeAt(nodes.size - 1) }
    val currentNode: LayoutNode get() = nodes.last()
    fun startReusableNode() { startGroup(125); startNode(LayoutNode("Layout")) }
    fun startNode() = startReusableNode()
    /**
     * Both are empty in this stub. In Compose, createNode calls the factory to build the node and
     * useNode takes up the current one. Here startReusableNode has already made a plain "Layout"
     * node.
     */
    fun createNode(factory: Any?) {}
    fun useNode() {}
    fun <V> apply(value: V, block: Any?) {
        @Suppress("UNCHECKED_CAST") (block as? (LayoutNode, V) -> Unit)?.invoke(currentNode, value)
    }
    /** Emits [node] with [content] as its children, in a group of its own. */
    fun emit(node: LayoutNode, content: () -> Unit) {
        startGroup(node.name); startNode(node)
        try { content() } finally { endNode(); endGroup() }
    }

    // Composition locals
    @Suppress("UNCHECKED_CAST")
    fun <T> consume(key: CompositionLocal<T>): T = if (locals.map.containsKey(key)) locals.map[key] as T else key.defaultValue()
    fun currentCompositionLocalScope(): PersistentCompositionLocalMap = locals
    fun startProviders(values: Array<out ProvidedValue<*>>) {
        val m = HashMap(locals.map); values.forEach { m[it.compositionLocal] = it.value }
        localStack.add(locals); locals = PersistentCompositionLocalMap(m); startGroup(201)
    }
    fun endProviders() { endGroup(); locals = localStack.removeAt(localStack.size - 1) }
    private val localStack = ArrayList<PersistentCompositionLocalMap>()

    companion object Impl {
        @JvmField val Empty: NeverEqualPolicy = `Composer$Companion`.Empty
        /** The compiled form reads Empty through Composer.Companion. */
        @JvmField val Companion = `Composer$Companion`
        @JvmStatic var current: ComposerImpl? = null; internal set
    }
}

@Suppress("ClassName")
object `Composer$Companion` { @JvmField val Empty = NeverEqualPolicy(-1) }

class ComposerImpl internal constructor(composition: StandInComposition?) : Composer(composition)

/** The composer of the composition being run; composable bodies in clean form reach it here. */
val currentComposer: ComposerImpl
    get() = Composer.current ?: error("Composable called outside a composition")

class PersistentCompositionLocalMap(val map: Map<CompositionLocal<*>, Any?>)

@Composable fun key(vararg keys: Any?, block: @Composable () -> Unit) {
    val c = currentComposer; c.startGroup(keys.toList()); try { block() } finally { c.endGroup() }
}
@Composable inline fun <T> remember(noinline calc: () -> T): T = currentComposer.cache(calc, emptyArray(), calc)
@Composable inline fun <T> remember(key1: Any?, noinline calc: () -> T): T = currentComposer.cache(calc, arrayOf(key1), calc)
@Composable inline fun <T> remember(key1: Any?, key2: Any?, noinline calc: () -> T): T = currentComposer.cache(calc, arrayOf(key1, key2), calc)
@Composable inline fun <T> remember(key1: Any?, key2: Any?, key3: Any?, noinline calc: () -> T): T = currentComposer.cache(calc, arrayOf(key1, key2, key3), calc)
@Composable inline fun <T> remember(vararg keys: Any?, noinline calculation: () -> T): T = currentComposer.cache(calculation, keys, calculation)

@Composable fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    val c = currentComposer; c.startProviders(values); try { content() } finally { c.endProviders() }
}
@Composable fun CompositionLocalProvider(value: ProvidedValue<*>, content: @Composable () -> Unit) = CompositionLocalProvider(*arrayOf(value), content = content)

abstract class CompositionLocal<T> internal constructor(internal val defaultFactory: () -> T) {
    internal fun defaultValue() = defaultFactory()
    @get:Composable val current: T get() = currentComposer.consume(this)
}
open class ProvidableCompositionLocal<T> internal constructor(f: () -> T) : CompositionLocal<T>(f) {
    infix fun provides(value: T) = ProvidedValue(this, value)
    @Suppress("FunctionName") fun `defaultProvidedValue$runtime_release`(value: T) = ProvidedValue(this, value)
}
class DynamicProvidableCompositionLocal<T>(f: () -> T) : ProvidableCompositionLocal<T>(f)
class StaticProvidableCompositionLocal<T>(f: () -> T) : ProvidableCompositionLocal<T>(f)
class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T)
/**
 * The policy is ignored, and dynamic and static locals behave the same here. Compose uses the
 * policy to decide whether a newly provided value invalidates the locals' readers. It also
 * invalidates the whole provided content when a static local changes.
 */
fun <T> compositionLocalOf(policy: SnapshotMutationPolicy<T>? = null, defaultFactory: () -> T): ProvidableCompositionLocal<T> = DynamicProvidableCompositionLocal(defaultFactory)
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = StaticProvidableCompositionLocal(defaultFactory)
