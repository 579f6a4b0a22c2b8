/*
 * A base for ActivityLifecycleCallbacks where five callbacks are final no-ops, so concrete
 * subclasses implement only onActivityStarted and onActivityStopped.
 */
package com.app.tortanex

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class EmptyLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
	/**
	 * Because these are final, a subclass cannot override them to observe other lifecycle events.
	 */
	final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
	final override fun onActivityResumed(activity: Activity) {}
	final override fun onActivityPaused(activity: Activity) {}
	final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
	final override fun onActivityDestroyed(activity: Activity) {}
}
