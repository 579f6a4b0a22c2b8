package com.app.tortanex.ui.main

import androidx.compose.material3.Text

/** A dropdown menu item's label: the text [labelOf] gives for [option]. */
class MenuItemLabelLambda(private val labelOf: (Any?) -> String, private val option: Any?) : () -> Unit {
    override fun invoke() = Text(labelOf(option))
}
