// Stand-in for androidx.compose.ui.viewinterop: an Android view is created (so its factory runs) and shown as a node named by its class,
// labelled by the texts it shows.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.LocalContext

@Composable fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    update(view)
    // The texts the view shows (e.g. a picker's selection) label the node.
    val texts = view.allViews.filter { it is TextView && it.visibility == View.VISIBLE && it.text.isNotEmpty() }.joinToString(" ") { (it as TextView).text }
    emitNode("AndroidView", modifier, "view" to view.javaClass.simpleName, "label" to texts.ifEmpty { null })
}
/**
 * onReset and onRelease are dropped here, while Compose calls onRelease when the view leaves the
 * composition.
 */
@Composable fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, onReset: ((T) -> Unit)? = null, onRelease: (T) -> Unit = {}, update: (T) -> Unit = {}) =
    AndroidView(factory, modifier, update)
