// Stand-in for Glide (com.bumptech.glide): nothing is fetched; every requested image comes back as a
// plain grey placeholder bitmap of the same fixed size.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.request.FutureTarget
import java.util.concurrent.CompletableFuture

class Glide private constructor() {
    companion object {
        private val instance = Glide()

        @JvmStatic
        fun get(context: Context) = instance

        @JvmStatic
        fun with(context: Context) = RequestManager()
    }
}

class RequestManager internal constructor() {
    fun asBitmap() = RequestBuilder<Bitmap>()
}

class RequestBuilder<T> internal constructor() {
    var model: Any? = null
        private set

    /**
     * The flag is ignored, so the grey bitmap comes back even when it is true, where Glide fails
     * the load if the image is not already cached.
     */
    fun onlyRetrieveFromCache(flag: Boolean) = this

    fun load(model: String?) = loadGeneric(model)

    fun loadGeneric(model: Any?) = apply { this.model = model }

    @Suppress("UNCHECKED_CAST")
    fun submit(): FutureTarget<T> {
        val placeholder = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val future = CompletableFuture.completedFuture(placeholder as T)
        return object : FutureTarget<T>, java.util.concurrent.Future<T> by future {}
    }
}
