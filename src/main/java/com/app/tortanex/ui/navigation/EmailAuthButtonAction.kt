package com.app.tortanex.ui.navigation

import com.app.tortanex.ui.auth.ui.EmailAuthViewModel

/**
 * Starts sign-up (classId 0) or login with a link (any other classId) on [model].
 */
class EmailAuthButtonAction(val model: EmailAuthViewModel, val classId: Int) : Function0<Unit> {
    /**
     * classId 1 and any other value both log in with a link; only 0 signs up.
     */
    override fun invoke() {
        when (classId) {
            0 -> {
                model.signUp()
            }
            1 -> {
                model.loginWithLink()
            }
            else -> {
                model.loginWithLink()
            }
        }
    }
}
