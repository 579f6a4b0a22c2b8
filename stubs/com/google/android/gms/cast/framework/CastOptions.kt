// Stand-in for Google Cast's options (com.google.android.gms.cast.framework): CastOptions and the
// OptionsProvider / SessionProvider types an app declares; nothing reads them here.
package com.google.android.gms.cast.framework

import android.content.Context

class CastOptions private constructor(val receiverApplicationId: String?) {
    class Builder {
        private var id: String? = null
        fun setReceiverApplicationId(id: String) = apply { this.id = id }
        fun build() = CastOptions(id)
    }
}

interface OptionsProvider {
    fun getCastOptions(context: Context): CastOptions
    fun getAdditionalSessionProviders(context: Context): List<SessionProvider>?
}

abstract class SessionProvider
