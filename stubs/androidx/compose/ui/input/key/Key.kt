// Stand-in for androidx.compose.ui.input.key: key events are never delivered.
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

class KeyEvent(val nativeKeyEvent: android.view.KeyEvent)
@JvmInline value class KeyEventType(val value: Int) { companion object { val Unknown = KeyEventType(0); val KeyUp = KeyEventType(1); val KeyDown = KeyEventType(2) } }
val KeyEvent.type get() = if (nativeKeyEvent.action == android.view.KeyEvent.ACTION_UP) KeyEventType.KeyUp else KeyEventType.KeyDown
/**
 * Returns the modifier unchanged, so the handler is never called.
 */
fun Modifier.onKeyEvent(onKeyEvent: (KeyEvent) -> Boolean) = this
fun Modifier.onPreviewKeyEvent(onPreviewKeyEvent: (KeyEvent) -> Boolean) = this
