/*
 * Sends one value to a captured screen object: id 6 submits an email string, every other id sets
 * notifications on or off, and a value of the wrong type fails its cast.
 */
package com.app.tortanex.ui.main

import com.app.tortanex.ui.account.NotificationsUIState
import com.app.tortanex.ui.auth.ui.EmailAuthViewModel

/** One-argument callbacks of the app screens; classId selects which captured object gets the value. */
class TTAppValueLambda(private val captured: Any?, private val classId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (classId) {
            6 -> (captured as EmailAuthViewModel).submitEmail(p1 as String)
            else -> (captured as NotificationsUIState).setNotificationsEnabled(p1 as Boolean)
        }
    }
}
