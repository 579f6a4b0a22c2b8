// Stand-in for androidx.compose.foundation.contextmenu: the context menu's open state.
package androidx.compose.foundation.contextmenu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

class ContextMenuState(initialStatus: Status = Status.Closed) {
    var status: Status by mutableStateOf(initialStatus)
    /**
     * Unlike Compose's Open, this one accepts unspecified offsets.
     */
    sealed class Status { class Open(val offset: Offset) : Status(); object Closed : Status() }
}
