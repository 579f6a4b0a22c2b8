// Stand-in for androidx.compose.material.icons.outlined: named placeholder icons.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon

/**
 * These placeholders draw nothing, while the library's outlined icons draw their glyphs.
 */
val Icons.Outlined.ArrowCircleRight get() = placeholderIcon("Outlined.ArrowCircleRight")
val Icons.Outlined.Lock get() = placeholderIcon("Outlined.Lock")
val Icons.Outlined.MailLock get() = placeholderIcon("Outlined.MailLock")
val Icons.Outlined.WarningAmber get() = placeholderIcon("Outlined.WarningAmber")
val Icons.Outlined.FavoriteBorder get() = placeholderIcon("Outlined.FavoriteBorder")
val Icons.Outlined.ErrorOutline get() = placeholderIcon("Outlined.ErrorOutline")
val Icons.Outlined.Close get() = placeholderIcon("Outlined.Close")
val Icons.Outlined.History get() = placeholderIcon("Outlined.History")
