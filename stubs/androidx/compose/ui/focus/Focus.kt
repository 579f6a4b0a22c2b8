// Stand-in for androidx.compose.ui.focus: focus requests are recorded, nothing holds focus.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.mod

/**
 * requestFocus only counts calls and moves no focus; freeFocus and captureFocus always return
 * true, where Compose reports whether they took effect.
 */
class FocusRequester { var requested = 0; fun requestFocus() { requested++ }; fun freeFocus() = true; fun captureFocus() = true
    companion object { val Default = FocusRequester(); val Cancel = FocusRequester() } }
@JvmInline value class FocusDirection(val value: Int) { companion object { val Next = FocusDirection(1); val Previous = FocusDirection(2); val Left = FocusDirection(3)
    val Right = FocusDirection(4); val Up = FocusDirection(5); val Down = FocusDirection(6); val Enter = FocusDirection(7); val Exit = FocusDirection(8) } }
fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = mod("focusRequester", focusRequester)
/** R8 merged focus helpers here; these are those the code calls. */
object FocusTraversalKt {
    @JvmStatic fun focusRequester(m: Modifier, focusRequester: FocusRequester) = m.focusRequester(focusRequester)
    @JvmStatic fun toAndroidFocusDirection_3ESFkO8(focusDirection: Any?): Int? = when ((focusDirection as? FocusDirection)?.value ?: focusDirection) {
        1 -> android.view.View.FOCUS_FORWARD; 2 -> android.view.View.FOCUS_BACKWARD; 3 -> android.view.View.FOCUS_LEFT; 4 -> android.view.View.FOCUS_RIGHT
        5 -> android.view.View.FOCUS_UP; 6 -> android.view.View.FOCUS_DOWN; else -> null }
    @JvmStatic fun requestInteropFocus(view: android.view.View, direction: Int?, rect: android.graphics.Rect?) =
        if (direction == null) view.requestFocus() else view.requestFocus(direction, rect)
}
