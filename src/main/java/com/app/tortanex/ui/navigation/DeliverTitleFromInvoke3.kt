/*
 * Passes the given title straight to the setter, once, unconditionally.
 */
package com.app.tortanex.ui.navigation

suspend fun deliverTitleFromInvoke3(titleSetter: (String?) -> Unit, title: String) {
    titleSetter(title)
}
