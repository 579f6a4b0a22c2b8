/*
 * Loads images through Glide as a Bitmap or as PNG bytes, turning Glide's blocking futures into
 * suspend calls. Each request is submitted on the caller's thread and awaited on the IO
 * dispatcher. PNG encoding then runs on the Default dispatcher.
 */
package com.app.tortanex.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkBitmapLoader(
    val context: Context,
) {
    suspend fun loadImageAsBitmap(
        url: String,
        useOnlyCache: Boolean
    ): Bitmap {
        val target = Glide.with(context)
            .asBitmap()
            .onlyRetrieveFromCache(useOnlyCache)
            .load(url)
            .submit()

        // Blocking wait for Glide's future on the IO dispatcher
        val result = withContext(Dispatchers.IO) {
            target.get()
        }

        return result
    }

    suspend fun loadImageAsByteArray(
        url: String
    ): ByteArray {
        val target = Glide.with(context)
            .asBitmap()
            .onlyRetrieveFromCache(false)
            .load(url)
            .submit()

        val bitmap = withContext(Dispatchers.IO) {
            target.get()
        }

        // Encoding is CPU work, so it runs on Default rather than IO.
        return withContext(Dispatchers.Default) {
            // The bitmap's in-memory byte count is only the initial capacity, and the stream grows
            // if needed.
            val stream = ByteArrayOutputStream(
                bitmap.allocationByteCount
            )

            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                0,
                stream,
            )

            stream.toByteArray()
        }
    }
}
