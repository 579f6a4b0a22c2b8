// Stand-in for androidx.compose.material.icons.automirrored.filled: named placeholder icons.
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon

/**
 * These placeholders draw nothing, while library icons draw glyphs.
 */
val Icons.AutoMirrored.Filled.ArrowBack get() = placeholderIcon("AutoMirrored.Filled.ArrowBack")
val Icons.AutoMirrored.Filled.NavigateNext get() = placeholderIcon("AutoMirrored.Filled.NavigateNext")
val Icons.AutoMirrored.Filled.OpenInNew get() = placeholderIcon("AutoMirrored.Filled.OpenInNew")
