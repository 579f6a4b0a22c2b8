/*
 * Static helpers for image loading and MediaRouter dialogs. The two getType overloads and
 * getOrientation ask a list of Glide ImageHeaderParsers in turn, rewinding the input after each
 * one so every parser reads the header from the start, and return the first definite answer.
 * getDialogWidth reads a fixed dialog width from resources according to orientation. toImageBitmap
 * turns a Glide result of the given request type into a Compose ImageBitmap.
 */
package com.app.tortanex.util

// Library code that R8 merged into CursorUtil: Glide's image header parsing, MediaRouter's dialog
// width (it reads MediaRouter's own resources) and landscapist-glide's bitmap conversion. The app
// calls none of it; it stays out of the build (README).

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import com.app.tortanex.R
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.skydoves.landscapist.glide.GlideRequestType
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

object CursorUtilLibrary {
    @JvmStatic
    @Throws(IOException::class)
    public fun getType(
        parsers: ArrayList<ImageHeaderParser>,
        inputStream: InputStream?,
        byteArrayPool: LruArrayPool
    ): ImageType {
        // A null stream returns at once, before any buffer is taken from byteArrayPool.
        inputStream ?: return ImageType.UNKNOWN
        val `is` = if (inputStream.markSupported()) {
            inputStream
        } else {
            // Streams without mark support are wrapped in a pooled buffered stream, so the mark
            // and reset below work on any input.
            RecyclableBufferedInputStream(inputStream, byteArrayPool)
        }

        // The mark limit is 5 MiB, so together the parsers may read at most that far ahead. If one
        // reads further, the mark is dropped and the reset in the finally block throws
        // IOException.
        `is`.mark(5 * 1024 * 1024)

        for (parser in parsers) {
            try {
                // All parsers read the same stream, and the finally block runs even on the return
                // below, so the stream is rewound before the caller gets it.
                val type = parser.getType(`is`)
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            } finally {
                // Rewind after every parser, even one that threw, so the next parser starts from
                // the first byte. The first result other than UNKNOWN wins, so list order sets
                // priority. A null stream or an empty list yields UNKNOWN.
                `is`.reset()
            }
        }
        return ImageType.UNKNOWN
    }

    @JvmStatic
    @Throws(IOException::class)
    public fun getType(
        parsers: ArrayList<ImageHeaderParser>,
        byteBuffer: ByteBuffer?
    ): ImageType {
        // The ByteBuffer overload needs no mark or pooled wrapper, because a buffer can be
        // repositioned directly.
        byteBuffer ?: return ImageType.UNKNOWN
        for (parser in parsers) {
            try {
                // As in the stream overload, finally also runs on the return below, so the buffer
                // is back at position 0 when a type is found.
                val imageType = parser.getType(byteBuffer)
                if (imageType != ImageType.UNKNOWN) {
                    return imageType
                }
            } finally {
                // This rewinds to position 0, not to the position on entry, so the header is
                // expected to start at the buffer's beginning.
                byteBuffer.position(0)
            }
        }
        return ImageType.UNKNOWN
    }

    @JvmStatic
    @Throws(IOException::class)
    public fun getOrientation(
        parsers: ArrayList<ImageHeaderParser>,
        inputStream: InputStream?,
        byteArrayPool: LruArrayPool
    ): Int {
        inputStream ?: return -1
        val `is` = if (inputStream.markSupported()) {
            inputStream
        } else {
            RecyclableBufferedInputStream(inputStream, byteArrayPool)
        }

        `is`.mark(5 * 1024 * 1024)

        for (parser in parsers) {
            try {
                // Unlike getType, each parser is also handed byteArrayPool, the same pool that
                // backs the buffered wrapper.
                val orientation = parser.getOrientation(`is`, byteArrayPool)
                if (orientation != -1) {
                    return orientation
                }
            } finally {
                // Same rewind rule as getType. -1 means no parser found an orientation, and it is
                // also the result for a null stream or an empty list.
                `is`.reset()
            }
        }
        return -1
    }

    @JvmStatic
    public fun getDialogWidth(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        // A square display counts as landscape and gets the major dimension.
        val isPortrait = displayMetrics.widthPixels < displayMetrics.heightPixels
        val value = TypedValue()
        // With resolveRefs true, a reference in the dimen resource is followed to its final value
        // before the type is checked.
        context.resources.getValue(
            if (isPortrait) R.dimen.mr_dialog_fixed_width_minor else R.dimen.mr_dialog_fixed_width_major,
            value,
            true
        )
        return when (value.type) {
            // A dimension is converted with the display density, so 320dp at density 2.0 gives 640
            // px.
            TypedValue.TYPE_DIMENSION -> value.getDimension(displayMetrics).toInt()
            // A fraction is taken of the screen width. For example, 80% of 1080 px gives 864.
            TypedValue.TYPE_FRACTION -> value.getFraction(
                displayMetrics.widthPixels.toFloat(),
                displayMetrics.widthPixels.toFloat()
            ).toInt()
            // wrap content
            else -> -2
        }
    }


    @JvmStatic
    public fun toImageBitmap(image: Any, glideRequestType: GlideRequestType): ImageBitmap {
        // The cast throws ClassCastException if image does not match glideRequestType.
        return when (glideRequestType) {
            // toBitmap draws into a new bitmap of the drawable's intrinsic size, so that size must
            // be positive.
            GlideRequestType.DRAWABLE -> (image as Drawable).toBitmap().asImageBitmap()
            GlideRequestType.BITMAP -> (image as Bitmap).asImageBitmap()
            GlideRequestType.GIF -> {
                val drawable = image as GifDrawable
                // The GIF is started first, and the result is a single frame taken from it.
                drawable.start()
                drawable.toBitmap().asImageBitmap()
            }
        }
    }
}
