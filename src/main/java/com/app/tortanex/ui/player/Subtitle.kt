/*
 * A subtitle choice printed as its label; None means captions off.
 */
package com.app.tortanex.ui.player

data class Subtitle(
    val id: String,
    val label: String,
    val selected: Boolean
) {
    override fun toString() = label
    companion object {
        val None = Subtitle("none", "Off", false)
    }
}
