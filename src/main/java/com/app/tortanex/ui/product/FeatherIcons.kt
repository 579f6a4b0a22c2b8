// The outline (Feather) icons of the product actions, as named vectors.
package com.app.tortanex.ui.product

import androidx.compose.material.icons.materialIcon

/**
 * The icons are grouped as FeatherIcons.Outline.Film and so on; each val is created once, when
 * Outline is first used.
 */
object FeatherIcons {
    object Outline {
        val Film = materialIcon("Feather.Film") { this }
        val Headphones = materialIcon("Feather.Headphones") { this }
        val PlayArrow = materialIcon("Feather.PlayArrow") { this }
    }
}
