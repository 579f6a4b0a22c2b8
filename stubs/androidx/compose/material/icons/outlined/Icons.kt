// Stand-in for androidx.compose.material.icons.outlined: named placeholder icons.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon

val Icons.Outlined.ArrowCircleRight get() = placeholderIcon("Outlined.ArrowCircleRight")
val Icons.Outlined.Lock get() = placeholderIcon("Outlined.Lock")
val Icons.Outlined.MailLock get() = placeholderIcon("Outlined.MailLock")
val Icons.Outlined.WarningAmber get() = placeholderIcon("Outlined.WarningAmber")
