/*
 * Moves playback when the slider reports a position: the Float seconds become a Duration passed to
 * seekTo on the bound receiver, so 12.5f seeks to 12.5 seconds.
 */
package com.app.tortanex.ui.main

import com.app.tortanex.ui.player.MediaController
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.time.Duration.Companion.seconds

/** Bound reference to MediaController.seekTo; the slider hands over seconds as a Float. */
class TTAppSeekReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val classId: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (receiver as MediaController).seekTo((p1 as Float).toDouble().seconds)
        return Unit
    }
}
