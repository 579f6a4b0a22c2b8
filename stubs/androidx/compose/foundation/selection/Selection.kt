// Stand-in for androidx.compose.foundation.selection: selectable and toggleable modifiers, shown and invokable in the tree.
package androidx.compose.foundation.selection

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.mod
import androidx.compose.ui.semantics.Role

/**
 * The role is ignored, so no semantics role is set. The overloads below also drop
 * interactionSource and indication.
 */
fun Modifier.selectable(selected: Boolean, enabled: Boolean = true, role: Role? = null, onClick: () -> Unit) = mod("select", selected, onClick, enabled)
fun Modifier.selectable(selected: Boolean, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean = true, role: Role? = null,
    onClick: () -> Unit) = selectable(selected, enabled, role, onClick)
fun Modifier.toggleable(value: Boolean, enabled: Boolean = true, role: Role? = null, onValueChange: (Boolean) -> Unit) = mod("toggle", value, onValueChange, enabled)
fun Modifier.toggleable(value: Boolean, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean = true, role: Role? = null,
    onValueChange: (Boolean) -> Unit) = toggleable(value, enabled, role, onValueChange)

/** The composed-modifier factory R8 merged for selectable (kind 0) and toggleable (kind 1). */
class `SelectableKt$selectable$2`(val value: Boolean, val enabled: Boolean, val role: Role?, val callback: Function<*>, val kind: Int) :
    Function3<Modifier, androidx.compose.runtime.Composer, Int, Modifier> {
    @Suppress("UNCHECKED_CAST") override fun invoke(m: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
        if (kind == 0) m.selectable(value, enabled, role, callback as () -> Unit) else m.toggleable(value, enabled, role, callback as (Boolean) -> Unit)
}
