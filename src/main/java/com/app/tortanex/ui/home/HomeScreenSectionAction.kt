/*
 * Turns a numeric section index into a HomeScreenSection and hands it to the stored handler when
 * invoked with no arguments.
 */
package com.app.tortanex.ui.home

import com.app.tortanex.ui.home.section.HomeScreenSection

// Forwards the section selected by [type] to the handler.
class HomeScreenSectionAction(
    val handler: (HomeScreenSection) -> Unit,
    val type: Int
) : Function0<Unit> {

    override fun invoke() {
        // Any type outside 0 to 2, including 3 and negative values, yields ContinuePlaying.
        when (type) {
            0 -> handler.invoke(HomeScreenSection.Featured)
            1 -> handler.invoke(HomeScreenSection.Latest)
            2 -> handler.invoke(HomeScreenSection.WeeklyTopics)
            else -> handler.invoke(HomeScreenSection.ContinuePlaying)
        }
    }
}
