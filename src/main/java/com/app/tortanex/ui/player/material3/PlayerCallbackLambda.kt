/*
 * Wraps a click callback and optionally logs it first.
 */
package com.app.tortanex.ui.player.material3

import com.app.tortanex.common.util.logd

class PlayerCallbackLambda(
    private val onClick: () -> Unit,
    private val classId: Int
) : () -> Unit {

    override operator fun invoke() {
         // Id 1 logs under the tag Anim before calling onClick; every other id calls it directly.
         when (this.classId) {
            1 -> {
                logd("Anim", "onClick")
                this.onClick()
            }
            else -> {
                this.onClick()
            }
        }
    }
}
