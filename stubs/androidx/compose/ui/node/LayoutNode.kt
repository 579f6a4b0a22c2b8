// Stand-in for androidx.compose.ui.node: the recorded node tree (name, attributes, modifier, children) that prints as text and takes clicks and typing.
package androidx.compose.ui.node

import androidx.compose.ui.Mod
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

class LayoutNode(var name: String) {
    var modifier: Modifier = Modifier
    var measurePolicy: MeasurePolicy? = null
    val attrs = LinkedHashMap<String, Any?>()
    val children = ArrayList<LayoutNode>()
    var parent: LayoutNode? = null; private set

    fun add(node: LayoutNode) { node.parent = this; children.add(node) }
    operator fun set(key: String, value: Any?) { if (value != null) attrs[key] = value }
    val text: String? get() = attrs["text"]?.toString()
    val mods: List<Mod> get() = modifier.foldIn(listOf()) { l, e -> if (e is Mod) l + e else l }
    fun walk(): Sequence<LayoutNode> = sequenceOf(this) + children.asSequence().flatMap { it.walk() }

    /** One line: name, attributes (text quoted, callbacks as [name]) and the modifier's semantics. */
    fun describe(): String = buildString {
        append(name)
        for ((k, v) in attrs) when {
            v is Function<*> -> append(" [").append(k).append(']')
            k == "text" -> append(" \"").append(v).append('"')
            else -> append(' ').append(k).append('=').append(if (v is CharSequence) "\"$v\"" else v)
        }
        mods.filter { it.name in SHOWN }.forEach { append(" [").append(it).append(']') }
    }
    fun dump(indent: String = ""): String = buildString {
        append(indent).append(describe()).append('\n')
        children.forEach { append(it.dump("$indent  ")) }
    }
    override fun toString() = describe()

    private fun labels() = listOfNotNull(text, attrs["desc"]?.toString(), attrs["value"]?.toString(), attrs["label"]?.toString(), attrs["view"]?.toString()) +
        mods.filter { it.name == "semantics" || it.name == "testTag" }.map { it.value.toString() }
    /** The first node whose text, description, value, tag or Android view (tapping the video) is [query]; failing that, the first that contains it. */
    fun find(query: String): LayoutNode? = walk().firstOrNull { query in it.labels() }
        ?: walk().firstOrNull { n -> n.labels().any { it.contains(query, ignoreCase = true) } }

    /** Invokes the nearest enabled click, toggle or selection at or above this node (a disabled one lets the tap through, as in Compose); false when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun click(): Boolean {
        var n: LayoutNode? = this
        while (n != null) {
            val m = n.mods.lastOrNull { it.action != null && it.name in CLICKS }
            if (m != null && m.enabled) {
                if (m.name == "toggle") (m.action as (Boolean) -> Unit)(m.value != true) else (m.action as () -> Unit)()
                return true
            }
            n = n.parent
        }
        return false
    }
    /** Hands [value] to the text field at, above or below this node, else to the first one after it (a text before a field labels it). */
    @Suppress("UNCHECKED_CAST")
    fun type(value: String): Boolean {
        val field = generateSequence(this) { it.parent }.firstOrNull { it.attrs["input"] != null } ?: walk().firstOrNull { it.attrs["input"] != null }
            ?: generateSequence(this) { it.parent }.last().walk().dropWhile { it !== this }.firstOrNull { it.attrs["input"] != null }
        val input = field?.attrs?.get("input") as? (String) -> Unit ?: return false
        input(value); return true
    }

    companion object {
        val SHOWN = setOf("click", "longClick", "toggle", "select", "semantics", "testTag")
        val CLICKS = setOf("click", "toggle", "select")
    }
}

interface ComposeUiNode {
    companion object {
        @JvmField val Constructor: () -> LayoutNode = { LayoutNode("Layout") }
        @JvmField val SetModifier: (LayoutNode, Modifier) -> Unit = { n, m -> n.modifier = m }
        /**
         * Also renames the node after a NamedMeasurePolicy, which Compose's setter does not.
         */
        @JvmField val SetMeasurePolicy: (LayoutNode, MeasurePolicy) -> Unit = { n, p -> n.measurePolicy = p; n.name = (p as? androidx.compose.ui.layout.NamedMeasurePolicy)?.name ?: "Layout" }
        /**
         * Ignored here; in Compose these set the node's composition locals and key hash.
         */
        @JvmField val SetResolvedCompositionLocals: (LayoutNode, Any?) -> Unit = { _, _ -> }
        @JvmField val SetCompositeKeyHash: (LayoutNode, Int) -> Unit = { _, _ -> }
    }
}

/** Opens a node named [name] with [modifier] and [attrs]; the children composed until [endNode] go in it. The stand-in's composables all come here. */
fun beginNode(name: String, modifier: Modifier? = Modifier, vararg attrs: Pair<String, Any?>): LayoutNode {
    val n = LayoutNode(name); n.modifier = modifier ?: Modifier; attrs.forEach { (k, v) -> n[k] = v }
    val c = androidx.compose.runtime.currentComposer; c.startGroup(name); c.startNode(n); return n
}
fun endNode() { val c = androidx.compose.runtime.currentComposer; c.endNode(); c.endGroup() }
inline fun emitNode(name: String, modifier: Modifier? = Modifier, vararg attrs: Pair<String, Any?>, content: () -> Unit = {}) {
    beginNode(name, modifier, *attrs); try { content() } finally { endNode() }
}
