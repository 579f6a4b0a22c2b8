// Stand-in for androidx.compose.ui.window: dialogs and popups compose their content as a node in place; "back" on the node calls its dismiss.
package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.IntOffset

enum class SecureFlagPolicy { Inherit, SecureOn, SecureOff }
class DialogProperties(val dismissOnBackPress: Boolean = true, val dismissOnClickOutside: Boolean = true, val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val usePlatformDefaultWidth: Boolean = true, val decorFitsSystemWindows: Boolean = true)
class PopupProperties(val focusable: Boolean = false, val dismissOnBackPress: Boolean = true, val dismissOnClickOutside: Boolean = true, val clippingEnabled: Boolean = true)
@Composable fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) =
    emitNode("Dialog", Modifier, "dismiss" to if (properties.dismissOnBackPress) onDismissRequest else null) { content() }
/**
 * Alignment, offset and properties are ignored here, so back still dismisses when
 * dismissOnBackPress is false, which Compose's Popup would not do.
 */
@Composable fun Popup(alignment: Alignment = Alignment.TopStart, offset: IntOffset = IntOffset(0, 0), onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(), content: @Composable () -> Unit) = emitNode("Popup", Modifier, "dismiss" to onDismissRequest) { content() }
