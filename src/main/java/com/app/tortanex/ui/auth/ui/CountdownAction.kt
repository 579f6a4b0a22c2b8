package com.app.tortanex.ui.auth.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.app.tortanex.util.ByteStreamsKt

/**
 * For kind 0, finishOrLabel must be a () -> Unit handed to Countdown. For any other kind
 * it must be the String label for CountdownComponent. duration and modifier are passed through
 * unchanged to either.
 */
class CountdownAction(
    private val duration: Long,
    private val finishOrLabel: Any?,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val impl = o as ComposerImpl
        o1 as Int
        when (kind) {
            0 -> {
                val function = finishOrLabel as Function0<Unit>
                Countdown(
                    duration,
                    function,
                    modifier,
                    impl,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
                )
            }

            else -> {
                val s = finishOrLabel as String
                ByteStreamsKt.CountdownComponent(
                    duration,
                    s,
                    modifier,
                )
            }
        }
        return Unit
    }
}
