// Stand-in for androidx.compose.foundation.text.selection: selection containers compose their content plainly.
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode

/**
 * Unlike the library, this leaves the text unselectable.
 */
@Composable fun SelectionContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) = emitNode("SelectionContainer", modifier) { content() }
