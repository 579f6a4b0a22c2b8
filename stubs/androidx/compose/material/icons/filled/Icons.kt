// Stand-in for androidx.compose.material.icons.filled: named placeholder icons.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon

val Icons.Filled.ArrowDropDown get() = placeholderIcon("Filled.ArrowDropDown")
val Icons.Filled.Cast get() = placeholderIcon("Filled.Cast")
val Icons.Filled.Clear get() = placeholderIcon("Filled.Clear")
val Icons.Filled.Close get() = placeholderIcon("Filled.Close")
val Icons.Filled.Edit get() = placeholderIcon("Filled.Edit")
val Icons.Filled.FastForward get() = placeholderIcon("Filled.FastForward")
val Icons.Filled.FastRewind get() = placeholderIcon("Filled.FastRewind")
val Icons.Filled.Fullscreen get() = placeholderIcon("Filled.Fullscreen")
val Icons.Filled.FullscreenExit get() = placeholderIcon("Filled.FullscreenExit")
val Icons.Filled.Headset get() = placeholderIcon("Filled.Headset")
val Icons.Filled.MarkEmailUnread get() = placeholderIcon("Filled.MarkEmailUnread")
val Icons.Filled.Pause get() = placeholderIcon("Filled.Pause")
val Icons.Filled.PauseCircle get() = placeholderIcon("Filled.PauseCircle")
val Icons.Filled.PlayArrow get() = placeholderIcon("Filled.PlayArrow")
val Icons.Filled.PlayCircle get() = placeholderIcon("Filled.PlayCircle")
val Icons.Filled.Search get() = placeholderIcon("Filled.Search")
val Icons.Filled.Share get() = placeholderIcon("Filled.Share")
val Icons.Filled.WatchLater get() = placeholderIcon("Filled.WatchLater")
val Icons.Filled.FavoriteBorder get() = placeholderIcon("Filled.FavoriteBorder")
val Icons.Filled.ErrorOutline get() = placeholderIcon("Filled.ErrorOutline")
val Icons.Filled.Subscriptions get() = placeholderIcon("Filled.Subscriptions")
val Icons.Filled.History get() = placeholderIcon("Filled.History")
