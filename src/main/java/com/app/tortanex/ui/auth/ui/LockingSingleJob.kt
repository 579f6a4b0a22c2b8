/*
 * Holds one coroutine job whose replacement and cancellation are serialized on the instance.
 */
package com.app.tortanex.ui.auth.ui

import com.app.tortanex.common.util.logd
import kotlinx.coroutines.Job

/** Keeps at most one running job: starting another cancels the one before. */
class LockingSingleJob {
    private var job: Job? = null

    @Synchronized
    fun update(name: String, start: () -> Job) {
        // Cancelling is cooperative, so the old job may still be finishing when start runs.
        job?.cancel()
        logd("LockingSingleJob", "start $name")
        job = start()
    }

    @Synchronized
    fun cancel() {
        job?.cancel()
        job = null
    }
}
