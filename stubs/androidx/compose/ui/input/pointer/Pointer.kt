// Stand-in for androidx.compose.ui.input.pointer: pointerInput runs its block once on a scope that records tap handlers; a click in the tree invokes the tap.
package androidx.compose.ui.input.pointer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.mod
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Records the tap handler a gesture detector set, so that the node can be clicked. */
class PointerInputScope internal constructor(density: Density) : Density by density {
    var tap: ((Offset) -> Unit)? = null
    var longPress: ((Offset) -> Unit)? = null
    val size: IntSize get() = IntSize.Zero
    val viewConfiguration: Any? get() = null
}
@Composable private fun density() = androidx.compose.ui.platform.LocalDensity.current
/** The block starts at once; a tap detector in it makes the modifier clickable (the click calls the tap at the origin). */
fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit): Modifier {
    val scope = PointerInputScope(androidx.compose.ui.unit.Density(1f))
    // Runs the block now and ignores keys, unlike Compose; only a tap set before the block first
    // suspends makes the node clickable.
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) { scope.block() }
    return scope.tap?.let { t -> mod("click", null, { t(Offset.Zero) }) } ?: mod("pointerInput")
}
fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit) = pointerInput(*arrayOf(key1), block = block)
fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit) = pointerInput(*arrayOf(key1, key2), block = block)
