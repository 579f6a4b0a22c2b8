/*
 * Counts started activities to tell when the app is in the foreground, and notifies listeners only
 * when that count moves between zero and one. Nothing changes until lifecycleListener is
 * registered as the application's activity lifecycle callbacks.
 */
package com.app.tortanex

import android.app.Activity

class ForegroundManager {
	companion object {
        val instance = ForegroundManager()
	}

	interface ForegroundListener {
		fun onWentBackground()
		fun onWentForeground()
	}

	/**
	 * LinkedHashSet ignores a listener added twice and notifies listeners in the order they were
	 * added.
	 */
	val listeners = LinkedHashSet<ForegroundListener>()

	fun addListener(listener: ForegroundListener) = listeners.add(listener)

	var isForeground = false

	val lifecycleListener = object : EmptyLifecycleCallbacks() {
		var numActivities = 0

		override fun onActivityStarted(activity: Activity) {
			numActivities += 1
			// Only the first started activity counts as entering the foreground: going from 0 to 1
			// notifies listeners, but 1 to 2 does not.
			if (numActivities == 1) {
				isForeground = true
				for (listener in listeners) {
					listener.onWentForeground()
				}
			}
		}

		override fun onActivityStopped(activity: Activity) {
			numActivities -= 1
			// Only the last stop counts as going to the background: going from 2 to 1 stays in the
			// foreground, and 1 to 0 notifies listeners.
			if (numActivities == 0) {
				isForeground = false
				for (listener in listeners) {
					listener.onWentBackground()
				}
			}
		}
	}
}
