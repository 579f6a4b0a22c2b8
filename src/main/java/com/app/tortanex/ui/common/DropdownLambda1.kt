/*
 * Adapts one optional callback to eight argument shapes, chosen by classId. Each branch casts the
 * argument and then forwards either the argument itself or a value taken from it.
 */
package com.app.tortanex.ui.common

import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavOptionsBuilder

import com.app.tortanex.common.util.logd
import com.app.tortanex.core.model.SearchItem
import com.app.tortanex.ui.product.ProductAction

class DropdownLambda1(
    private val classId: Int,
    private val function: ((Any?) -> Unit)?,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
            when (classId) {
                0 -> {
                    val newValue = o as Boolean
                    // In this branch, and in classIds 5, 6 and the fallback, the callback is
                    // required, so a null function fails with a NullPointerException.
                    val expand = function!!
                    expand(newValue)
                }
                1 -> {
                    val defaultKeyboardAction = o as KeyboardActionRunner
                    // The callback, if there is one, sees the Done action before the default
                    // keyboard behaviour runs.
                    function?.invoke(ImeAction.Done)
                    defaultKeyboardAction.defaultKeyboardAction(ImeAction.Done)
                }
                2 -> {
                    val defaultKeyboardAction = o as KeyboardActionRunner
                    function?.invoke(ImeAction.Send)
                    defaultKeyboardAction.defaultKeyboardAction(ImeAction.Send)
                }
                3 -> {
                    val it = o as NavOptionsBuilder
                    // launchSingleTop is set before the callback runs, so the callback can still
                    // override it on the same builder.
                    it.launchSingleTop = true
                    function?.invoke(it)
                }
                4 -> {
                    val it = o as NavOptionsBuilder
                    it.launchSingleTop = true
                    // classId 4 also asks navigation to restore the saved state of the
                    // destination.
                    it.restoreState = true
                    function?.invoke(it)
                }
                5 -> {
                    val action = o as ProductAction
                    // Only the action's type is forwarded, not the whole action.
                    function!!.invoke(action.actionType)
                }
                6 -> {
                    val tag = o as SearchItem.Tag
                    function!!.invoke(tag)
                }
                else -> {
                    val state = o as Boolean
                    val onPlayToggleClick = function!!
                    // Any classId other than 0 to 6 lands here. The new checked state is logged
                    // before the toggle callback receives it.
                    logd("ControlBar", "onCheckedChange = $state")
                    onPlayToggleClick.invoke(state)
                }
            }
    }
}
