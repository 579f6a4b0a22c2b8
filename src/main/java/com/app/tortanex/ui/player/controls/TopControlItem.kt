/*
 * Fixes the set of top-bar buttons, each pairing a filled Material icon with its accessibility
 * text.
 */
package com.app.tortanex.ui.player.controls

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.CastConnected
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** The buttons of the player's top bar, with the icon and spoken description each shows. */
enum class TopControlItem(val icon: ImageVector, val contentDescription: String) {
    Collapse(Icons.Filled.KeyboardArrowDown, "Collapse"),
    /**
     * Cast and CastConnected are separate entries, so the bar can show either icon together with
     * its matching description.
     */
    Cast(Icons.Filled.Cast, "Cast"),
    CastConnected(Icons.Filled.CastConnected, "Cast connected"),
    More(Icons.Filled.MoreVert, "More"),
}
