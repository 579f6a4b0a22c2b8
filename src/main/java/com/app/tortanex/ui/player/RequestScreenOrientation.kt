/*
 * Wraps an ActivityInfo orientation constant in an inline value class with readable names, and
 * exposes Activity.requestedScreenOrientation to read and set it through that type. Reading wraps
 * requestedOrientation as it is; setting passes the raw int to setRequestedScreenOrientation.
 */
package com.app.tortanex.ui.player

import android.app.Activity
import android.content.pm.ActivityInfo
import com.app.tortanex.util.ByteStreamsKt.Companion.setRequestedScreenOrientation

/** An orientation an activity asks for: one of ActivityInfo's SCREEN_ORIENTATION_* values. */
@JvmInline
value class RequestScreenOrientation(val value: Int) {
    /**
     * Values without a case here print their number; for example,
     * ActivityInfo.SCREEN_ORIENTATION_PORTRAIT (1) gives "Orientation(1)".
     */
    val name: String
        get() = when (value) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED -> "Unspecified"
            ActivityInfo.SCREEN_ORIENTATION_USER -> "User"
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> "UserPortrait"
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> "UserLandscape"
            ActivityInfo.SCREEN_ORIENTATION_SENSOR -> "Sensor"
            else -> "Orientation($value)"
        }

    companion object {
        /**
         * Unspecified leaves the choice to the system; UserLandscape keeps landscape and follows
         * the user's rotation setting within it.
         */
        val Unspecified = RequestScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        val UserLandscape = RequestScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
    }
}

/** The orientation the activity requests; setting it logs the change and applies it. */
var Activity.requestedScreenOrientation: RequestScreenOrientation
    get() = RequestScreenOrientation(requestedOrientation)
    set(value) = setRequestedScreenOrientation(value.value)
