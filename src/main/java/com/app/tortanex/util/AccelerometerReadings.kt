/*
 * Streams device orientation angles into a coroutine channel. An OrientationEventListener forwards
 * each reading with trySend, and the producer stays suspended until its scope is cancelled.
 */
package com.app.tortanex.util

import android.content.Context
import android.view.OrientationEventListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

/**
*   Sends a new [Degree] value every time the accelerometer reports a change of rotation degree
**/
suspend fun ProducerScope<Degree>.accelerometerReadings(
    context: Context
) {
    val listener =
        object : OrientationEventListener(context) {
            override fun onOrientationChanged(
                orientation: Int
            ) {
                // trySend does not suspend, so a reading is dropped when the channel cannot take
                // it.
                trySend(Degree(orientation))
            }
        }

    try {
        if (listener.canDetectOrientation()) {
            listener.enable()

            awaitCancellation()
        }

        // Reached only when orientation cannot be detected, because awaitCancellation never
        // returns normally.
        cancel(
            CancellationException(
                "No accelerometer sensor"
            )
        )
    } finally {
        // Runs on every exit, including cancellation, so the listener is unregistered when
        // collection stops.
        listener.disable()
    }
}
