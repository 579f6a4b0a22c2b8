/*
 * Wraps a text field's change handler so that typing clears the field's error flag.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.runtime.MutableState

/** A text field's change handler that first clears the field's [error] flag, then hands the new text to [onChange]. */
class LivestreamSectionCallback(private val onChange: Function1<*, *>, private val error: MutableState<*>, private val classId: Int) : (Any?) -> Unit {
    /**
     * The flag is cleared before the new text is forwarded, so a handler that marks the text
     * invalid again leaves the flag set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        (error as MutableState<Boolean>).value = false
        (onChange as (Any?) -> Any?)(p1)
    }
}
