/*
 * Supplies a menu item's label by asking labelOf for the text of the option it was built with.
 */
package com.app.tortanex.ui.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A dropdown menu item's label: the text [labelOf] gives for [option]. */
class MenuItemLabelLambda(private val labelOf: (Any?) -> String, private val option: Any?) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Text(labelOf(option))
}
