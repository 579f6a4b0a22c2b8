/*
 * Implements ReviewManager with tasks that are already complete with a null result. Requesting or
 * launching a review flow therefore succeeds at once without contacting Play services, which makes
 * it usable in inspection mode.
 */
package com.app.tortanex.ui.account

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

internal class MockReviewManager : ReviewManager {
    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> {
        return Tasks.forResult<Void?>(null)
    }

    override fun requestReviewFlow(): Task<ReviewInfo?> {
        return Tasks.forResult<ReviewInfo?>(null)
    }
}
