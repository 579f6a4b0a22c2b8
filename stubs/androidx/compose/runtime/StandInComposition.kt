// Stand-in host for Compose content: composes, recomposes when state changes, prints the node tree, clicks and types by label.
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds one piece of composable content. [setContent] composes it; a state write marks it dirty and, when a
 * [schedule] is given (the activity posts to its main looper), asks for [recompose]. Effects run on [scope].
 */
class StandInComposition(val scope: CoroutineScope = defaultScope, var schedule: ((Runnable) -> Unit)? = null) {
    private val composer = ComposerImpl(this)
    private var content: (@Composable () -> Unit)? = null
    private var composing = false
    @Volatile var dirty = false; private set
    var root: LayoutNode = LayoutNode("Root"); private set

    fun setContent(content: @Composable () -> Unit) { this.content = content; all.addIfAbsent(this); recompose() }
    /** Runs the content again from the top; remembered values and effects carry over by position. */
    fun recompose(): LayoutNode {
        dirty = false; composing = true; composingNow++
        try { root = composer.run { content?.invoke() } } finally { composing = false; composingNow-- }
        composer.runEffects()
        return root
    }
    /** Recomposes while state writes (here or in effects) keep marking the content dirty, up to [max] passes. */
    fun settle(max: Int = 10): LayoutNode { var n = 0; while (dirty && n++ < max) recompose(); return root }
    fun invalidate() {
        if (composing || dirty) return
        dirty = true; schedule?.invoke(Runnable { if (dirty) recompose() })
    }
    fun dispose() { all.remove(this); composer.root.dispose(); composer.root.kids.clear(); content = null }

    /** What "back" does when no dialog, sheet or menu in the tree takes it (the activity sets its back dispatcher here). */
    var onBack: () -> Unit = {}
    /** Dismisses the last shown dialog, sheet, menu or snackbar; failing that, hands on to [onBack]. */
    fun back() { (root.walk().lastOrNull { it.attrs["dismiss"] != null }?.attrs?.get("dismiss") as? () -> Unit ?: onBack)(); settle() }
    /** Runs the IME action of the text field labelled [label] (as pressing the keyboard's action key). */
    fun submit(label: String): Boolean = ((find(label)?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.attrs["ime"] != null } ?: n.walk().firstOrNull { it.attrs["ime"] != null } }
        ?.attrs?.get("ime") as? () -> Unit)?.let { it(); settle(); true } ?: false)
    fun dump(): String = root.dump()
    fun find(label: String): LayoutNode? = root.find(label)
    /** Clicks the node labelled [label] (text, description, value or tag); false when none can take the click. */
    fun click(label: String): Boolean = (find(label)?.click() ?: false).also { if (it) settle() }
    /** Types [value] into the text field labelled [label] (its label, placeholder or current value). */
    fun type(label: String, value: String): Boolean = (find(label)?.type(value) ?: false).also { if (it) settle() }

    companion object {
        /** Scope for effects of compositions that are given none: runs them at once on the calling thread. */
        var defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        /** How many items a lazy list or grid composes from its first visible one. */
        var lazyWindow = 20
        val all = CopyOnWriteArrayList<StandInComposition>()
        fun invalidateAll() = all.forEach { it.invalidate() }
        /** How many compositions are composing now: state read meanwhile is state that composition depends on. */
        @Volatile var composingNow = 0
    }
}
