/*
 * Handles a float passed to a suspend callback in one of two ways picked by classId: id 0 treats
 * it as a drag velocity and briefly raises a preview flag, and any other id settles a top app bar
 * with it.
 */
package com.app.tortanex.ui.account

import androidx.compose.material3.AppBarKt
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.MutableState
import com.app.tortanex.common.util.logi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PasswordFieldDragLambda(
    private val previewDelegate: Any,
    private val classId: Int,
) : suspend (CoroutineScope, Float) -> Unit {
    /**
     * Holds the latest offset before branching; each call overwrites it.
     */
    private var floatValue: Float = 0f
    override suspend operator fun invoke(coroutineScope: CoroutineScope, offset: Float) {
        this.floatValue = offset
        when (this.classId) {
            0 -> {
                val velocity = this.floatValue
                logi("Drag", "onDragStopped with $velocity")

                // Turn the preview flag on for one second after a fast fling
                val previewDelegate = previewDelegate as MutableState<Boolean>
                // Only a fling faster than -1000 counts: -1500 sets the flag for 1000 ms, while
                // -500 does nothing.
                if ( velocity < -1000.0f ) {
                    previewDelegate.value = true
                    delay(1000)
                    previewDelegate.value = false
                }
            }
            else -> {
                AppBarKt.`_access$settleAppBar`(
                    (previewDelegate as TopAppBarScrollBehavior).state,
                    this.floatValue,
                    previewDelegate.flingAnimationSpec,
                    previewDelegate.snapAnimationSpec
                )
            }
        }
    }
}
