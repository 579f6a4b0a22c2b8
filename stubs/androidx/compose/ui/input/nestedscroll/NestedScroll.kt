// Stand-in for androidx.compose.ui.input.nestedscroll: connections are kept on the modifier; no scroll events are dispatched.
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.mod
import androidx.compose.ui.unit.Velocity

@JvmInline value class NestedScrollSource(val value: Int) { companion object { val UserInput = NestedScrollSource(1); val SideEffect = NestedScrollSource(2)
    val Drag = UserInput; val Fling = SideEffect } }
interface NestedScrollConnection {
    fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero
    fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset = Offset.Zero
    suspend fun onPreFling(available: Velocity): Velocity = Velocity.Zero
    suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = Velocity.Zero
    /** The compiled form, for connections written in Java; flings are never delivered. */
    fun onPostFling_RZ2iAVY(consumed: Long, available: Long, continuation: kotlin.coroutines.Continuation<*>): Any? = Velocity.Zero
}
class NestedScrollDispatcher
/**
 * Ignores the dispatcher and never calls the connection, whereas Compose routes nested scrolls and
 * flings through both.
 */
fun Modifier.nestedScroll(connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher? = null) = mod("nestedScroll", connection)
