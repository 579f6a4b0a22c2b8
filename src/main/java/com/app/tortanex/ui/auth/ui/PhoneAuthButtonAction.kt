/*
 * When called with a ComposerImpl and an Int, shows ResendSmsCode for kind 0 and
 * FullScreenToggleButton for any other kind. Either one gets the same flag, onAction and the
 * changed flags with bit 0 set.
 */
package com.app.tortanex.ui.auth.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import com.app.tortanex.ui.player.controls.FullScreenToggleButton

class PhoneAuthButtonAction(
    private val flag: Boolean,
    private val onAction: Function0<Unit>,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val impl = o as ComposerImpl
        // The second argument is only type-checked, so anything but an Int throws
        // ClassCastException; its value is never read.
        o1 as Int
        when (kind) {
            0 -> {
                ResendSmsCode(
                    flag,
                    onAction,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                )
            }

            else -> {
                FullScreenToggleButton(
                    flag,
                    onAction,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                )
            }
        }
        return Unit
    }
}
