// Stand-in for androidx.compose.ui.semantics: the semantics block runs at once into a map kept on the modifier; descriptions and roles show in the tree.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.mod

@JvmInline value class Role(val value: Int) {
    override fun toString() = listOf("Button", "Checkbox", "Switch", "RadioButton", "Tab", "Image", "DropdownList").getOrElse(value) { "Role" }
    companion object { val Button = Role(0); val Checkbox = Role(1); val Switch = Role(2); val RadioButton = Role(3); val Tab = Role(4); val Image = Role(5); val DropdownList = Role(6) }
}
class SemanticsPropertyReceiver { val values = LinkedHashMap<String, Any?>(); override fun toString() = values.entries.joinToString { "${it.key}=${it.value}" } }
private fun SemanticsPropertyReceiver.p(name: String) = values[name]
/**
 * Reads give a default (empty, Button, false, 0); Compose throws on any read.
 */
var SemanticsPropertyReceiver.contentDescription: String get() = p("contentDescription") as? String ?: ""; set(v) { values["contentDescription"] = v }
var SemanticsPropertyReceiver.role: Role get() = p("role") as? Role ?: Role.Button; set(v) { values["role"] = v }
var SemanticsPropertyReceiver.selected: Boolean get() = p("selected") == true; set(v) { values["selected"] = v }
var SemanticsPropertyReceiver.isTraversalGroup: Boolean get() = p("isTraversalGroup") == true; set(v) { values["isTraversalGroup"] = v }
var SemanticsPropertyReceiver.traversalIndex: Float get() = p("traversalIndex") as? Float ?: 0f; set(v) { values["traversalIndex"] = v }
fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit) =
    SemanticsPropertyReceiver().apply(properties).let { if (it.values.isEmpty()) this else mod("semantics", it) }
