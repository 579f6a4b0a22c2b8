// Stand-in for androidx.compose.ui's Modifier and Alignment: a chain of plain elements; those with semantics (clicks, descriptions, tags) show in the node tree.
package androidx.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

@Suppress("ModifierFactoryExtensionFunction")
interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun <R> foldOut(initial: R, operation: (Element, R) -> R): R
    fun any(predicate: (Element) -> Boolean): Boolean
    fun all(predicate: (Element) -> Boolean): Boolean
    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R) = operation(initial, this)
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R) = operation(this, initial)
        override fun any(predicate: (Element) -> Boolean) = predicate(this)
        override fun all(predicate: (Element) -> Boolean) = predicate(this)
    }
    abstract class Node { open fun onAttach() {}; open fun onDetach() {}; val node: Node get() = this }

    companion object : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R) = initial
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R) = initial
        override fun any(predicate: (Element) -> Boolean) = false
        override fun all(predicate: (Element) -> Boolean) = true
        override infix fun then(other: Modifier) = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(internal val outer: Modifier, internal val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R) = inner.foldIn(outer.foldIn(initial, operation), operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R) = outer.foldOut(inner.foldOut(initial, operation), operation)
    override fun any(predicate: (Modifier.Element) -> Boolean) = outer.any(predicate) || inner.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean) = outer.all(predicate) && inner.all(predicate)
}

/**
 * The one element kind of the stand-in: [name] says what it is (padding, size, click, toggle, ...), [value]
 * what it holds, [action] the callback a click invokes, [enabled] whether it may be invoked.
 */
class Mod(val name: String, val value: Any? = null, val action: Function<*>? = null, val enabled: Boolean = true) : Modifier.Element {
    override fun toString() = name + (if (value != null && value !is Function<*>) "=$value" else "") + (if (!enabled) " (disabled)" else "")
}
fun Modifier.mod(name: String, value: Any? = null, action: Function<*>? = null, enabled: Boolean = true) = then(Mod(name, value, action, enabled))

/** Builds a modifier lazily in a composition; the stand-in builds it at once. */
fun Modifier.composed(inspectorInfo: Any? = null, factory: @Composable Modifier.() -> Modifier): Modifier = then(Modifier.factory())
/**
 * Both return the chain unchanged, so unlike Compose's they add no element and leave no trace in
 * the node tree.
 */
fun Modifier.zIndex(zIndex: Float) = this
fun Modifier.alpha(alpha: Float) = this

/** R8 merged ui's modifier helpers here; these are the members the code calls. */
object Actual_jvmKt {
    @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = modifier
    @JvmStatic fun composed(modifier: Modifier, factory: Any?): Modifier =
        @Suppress("UNCHECKED_CAST") modifier.then((factory as Function3<Modifier, Any?, Int, Modifier>)(Modifier, androidx.compose.runtime.currentComposer, 0))
}

@Stable
fun interface Alignment {
    fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset
    fun interface Horizontal { fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int }
    fun interface Vertical { fun align(size: Int, space: Int): Int }
    companion object {
        val TopStart: Alignment = BiasAlignment(-1f, -1f, "TopStart"); val TopCenter: Alignment = BiasAlignment(0f, -1f, "TopCenter")
        val TopEnd: Alignment = BiasAlignment(1f, -1f, "TopEnd"); val CenterStart: Alignment = BiasAlignment(-1f, 0f, "CenterStart")
        val Center: Alignment = BiasAlignment(0f, 0f, "Center"); val CenterEnd: Alignment = BiasAlignment(1f, 0f, "CenterEnd")
        val BottomStart: Alignment = BiasAlignment(-1f, 1f, "BottomStart"); val BottomCenter: Alignment = BiasAlignment(0f, 1f, "BottomCenter")
        val BottomEnd: Alignment = BiasAlignment(1f, 1f, "BottomEnd")
        val Top: Vertical = BiasAlignment.Vertical(-1f); val CenterVertically: Vertical = BiasAlignment.Vertical(0f); val Bottom: Vertical = BiasAlignment.Vertical(1f)
        val Start: Horizontal = BiasAlignment.Horizontal(-1f); val CenterHorizontally: Horizontal = BiasAlignment.Horizontal(0f); val End: Horizontal = BiasAlignment.Horizontal(1f)
    }
}

data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float, val label: String = "") : Alignment {
    /**
     * Unlike Compose, this ignores layoutDirection, so RTL does not mirror horizontal bias, and it
     * truncates rather than rounds: space 101, size 100, bias 0 gives 0.5, which becomes 0 here
     * but 1 in Compose.
     */
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection) = IntOffset(
        ((space.width - size.width) / 2f * (1 + horizontalBias)).toInt(), ((space.height - size.height) / 2f * (1 + verticalBias)).toInt())
    override fun toString() = label
    data class Horizontal(val bias: Float) : Alignment.Horizontal {
        /**
         * Also ignores layoutDirection and truncates, where Compose mirrors for RTL and rounds.
         */
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection) = ((space - size) / 2f * (1 + bias)).toInt()
    }
    data class Vertical(val bias: Float) : Alignment.Vertical {
        override fun align(size: Int, space: Int) = ((space - size) / 2f * (1 + bias)).toInt()
    }
}

@RequiresOptIn annotation class ExperimentalComposeUiApi
