/*
 * Hands the title to the setter once, with no checks.
 */
package com.app.tortanex.ui.navigation

suspend fun deliverTitleFromInvoke4(titleSetter: (String?) -> Unit, title: String) {
    titleSetter(title)
}
