/*
 * Tries the in-app review sheet first and opens the app's store listing only when
 * openGooglePlayReviewSheet returns false.
 */
package com.app.tortanex.ui.account

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.google.android.play.core.review.ReviewManager

/**
 * Suspending function for opening Google Play review sheet or Google Play Market.
 */
internal suspend fun openReviewOrStore(reviewManager: ReviewManager, activity: ComponentActivity) {
    if (!openGooglePlayReviewSheet(reviewManager, activity)) {
        // The market: URI needs an installed store app. Without one, startActivity throws
        // ActivityNotFoundException and the same listing is opened through its https URL instead.
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.app.tortanex"),
                ),
            )
        } catch (e: ActivityNotFoundException) {
            // An exception thrown here propagates to the coroutine that called this function.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.app.tortanex"),
                ),
            )
        }
    }
}
