// Stand-in for androidx.compose.material.icons.automirrored.rounded: named placeholder icons.
package androidx.compose.material.icons.automirrored.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon

/**
 * Draws nothing, unlike the library icon.
 */
val Icons.AutoMirrored.Rounded.ArrowBack get() = placeholderIcon("AutoMirrored.Rounded.ArrowBack")
