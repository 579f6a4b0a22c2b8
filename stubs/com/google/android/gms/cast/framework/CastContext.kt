// Stand-in for Google Cast's CastContext (com.google.android.gms.cast.framework): one shared
// context per process; no Cast device is ever in reach.
package com.google.android.gms.cast.framework

import android.content.Context

class CastContext private constructor(private val context: Context) {
    companion object {
        private var shared: CastContext? = null

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext =
            synchronized(this) { shared ?: CastContext(context.applicationContext ?: context).also { shared = it } }
    }
}
