/*
 * Gathers several unrelated platform and library callbacks in one class keyed by classId: a pool
 * factory that makes SHA-256 digest holders, typeface creation for Compose fonts, a default
 * scheduler configuration, a sample stream that is always at its end, and Dynamite module version
 * lookups. Most members are stateless; only the no-argument zza reads classId to choose its
 * result. The companion adds standalone helpers that map a window size to width and height size
 * classes, build typefaces through the API 28 call, serialize subtitle cues into bytes, and delete
 * text around a collapsed cursor while keeping emoji spans whole.
 */
package io.valnetra

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.text.Editable
import android.text.Selection

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.compose.ui.unit.DpSize
import androidx.core.os.BundleKt
import androidx.emoji2.text.TypefaceEmojiSpan
import androidx.emoji2.viewsintegration.EmojiInputConnection
import androidx.media3.common.C
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Log
import androidx.media3.decoder.DecoderInputBuffer
import androidx.media3.exoplayer.source.SampleStream
import androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
import androidx.media3.ui.HtmlUtils
import androidx.paging.UiReceiver

import com.android.billingclient.api.zzcm
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator.PoolableDigestContainer
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.gms.cast.zzbd
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznm
import com.google.android.gms.internal.measurement.zznr
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzpt
import com.google.android.gms.measurement.internal.zzai
import com.google.android.gms.measurement.internal.zzfx
import com.google.common.collect.ImmutableList

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

/**
 * Open so subclasses can replace members such as getSigningSignatures; classId only steers the
 * no-argument zza.
 */
open class Tag(@JvmField val classId: Int) : PlatformTypefaces, SampleStream, SeekTimestampConverter, UiReceiver, FactoryPools.Factory<Any>, Factory<Any>, IVersions, zzai, zzfx {

    /**
     * Throws NameNotFoundException when no installed package has the given name; the returned
     * array may be null if the package info carries no signatures.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSigningSignatures(
        packageManager: PackageManager,
        packageName: String
    ): Array<Signature>? {
        val packageInfo = packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        )

        return packageInfo.signatures
    }

    /**
     * Each pooled object wraps its own SHA-256 MessageDigest, so instances never share digest
     * state.
     */
    override fun create(): Any = try {
        PoolableDigestContainer(
            MessageDigest.getInstance(
                "SHA-256"
            )
        )
    } catch (e: NoSuchAlgorithmException) {
        // Rethrown unchecked, because create cannot declare the checked exception.
        throw RuntimeException(e)
    }

    /**
     * A null family name sends this to the default-typeface path whenever weight and style are
     * both normal.
     */
    override fun createDefault(
        weight: FontWeight,
        style: FontStyle
    ): Typeface = createAndroidTypefaceApi28(
        genericFontFamilyName = null,
        weight = weight,
        style = style.value,
    )

    /**
     * Resolves against the name of the family that is passed.
     */
    override fun createNamed(
        family: GenericFontFamily,
        weight: FontWeight,
        style: FontStyle
    ): Typeface = createAndroidTypefaceApi28(
        genericFontFamilyName = family.name,
        weight = weight,
        style = style.value,
    )

    /**
     * Builds the scheduler configuration with one ConfigValue per priority, each giving a delay, a
     * maximum delay and a set of flags.
     */
    override fun get(): Any {
        val clock = zzcm(21)
        val configMap = HashMap<Priority, SchedulerConfig.ConfigValue>()
        // DEFAULT waits 30 s, which is 30,000 ms, with a one-day cap of 86,400,000 ms and no
        // flags.
        configMap.put(
            Priority.DEFAULT, AutoValue_SchedulerConfig_ConfigValue(
                TimeUnit.SECONDS.toMillis(30),
                TimeUnit.DAYS.toMillis(1),
                emptySet()
            )
        )

        // HIGHEST waits only 1 s, which is 1,000 ms, under the same one-day cap.
        configMap.put(
            Priority.HIGHEST, AutoValue_SchedulerConfig_ConfigValue(
                TimeUnit.SECONDS.toMillis(1),
                TimeUnit.DAYS.toMillis(1),
                emptySet()
            )
        )

        // VERY_LOW waits a full day and also requires the device to be idle.
        configMap.put(
            Priority.VERY_LOW, AutoValue_SchedulerConfig_ConfigValue(
                TimeUnit.DAYS.toMillis(1),
                TimeUnit.DAYS.toMillis(1),
                setOf(SchedulerConfig.Flag.DEVICE_IDLE)
            )
        )

        // Three entries are configured, so this passes only while Priority has no more than three
        // values; a new priority without an entry fails here instead of being scheduled without a
        // configuration.
        if (configMap.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }

        val schedulerConfig = AutoValue_SchedulerConfig(
            clock,
            configMap,
        )

        return schedulerConfig

    }

    /**
     * The stream is always ready, because readData never has to wait for data.
     */
    override fun isReady(): Boolean = true

    override fun maybeThrowError() {
    }

    override fun readData(
        formatHolder: zzbd,
        buffer: DecoderInputBuffer,
        readFlags: Int
    ): Int {
        // Every read only marks end of stream without filling the buffer, so a consumer sees an
        // empty stream on its first read.
        buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM)

        return C.RESULT_BUFFER_READ
    }

    override fun refresh() {
    }

    override fun retry() {
    }

    /**
     * Skipping never advances, since there are no samples to skip.
     */
    override fun skipData(positionUs: Long): Int = 0

    /**
     * Identity mapping: a seek target time equals the given timestamp.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = timeUs

    /**
     * Ids 23 to 28 each select one supplier; every other id, including 0 and negatives, returns
     * the zzng.zzak result converted to Int.
     */
    override fun zza(): Any {
        return when (classId) {
            23 -> zzpn.zze()
            24 -> zzpn.zzl()
            25 -> zzpt.zzb()
            26 -> zzod.zza()
            27 -> zznr.zzb()
            28 -> zznm.zzb()
            else -> zzng.zzak().toInt()
        }
    }

    override fun zza(
        context: Context,
        moduleId: String
    ): Int = DynamiteModule.getLocalVersion(context, moduleId)

    /**
     * Returns null for any key and value, so callers always find no mapping.
     */
    override fun `zza$1`(
        k: String,
        s: String
    ): String? = null

    override fun zzb(
        context: Context,
        moduleId: String,
        launchException: Boolean
    ): Int = DynamiteModule.zza(context, moduleId, launchException)

    companion object {
        // Width and height are classified separately against the default breakpoints, and both
        // results are packed into one WindowSizeClass.
        @JvmStatic
        fun calculateFromSize(
            windowSize: DpSize
        ): WindowSizeClass {
            val supportedWidthBreakpoints = WindowWidthSizeClass.DefaultSizeClasses
            val supportedHeightBreakpoints = WindowHeightSizeClass.DefaultSizeClasses

            val width = windowSize.width.value
            // Negative widths are rejected before any breakpoint is compared.
            if (width.compareTo(0f) < 0) {
                throw IllegalArgumentException("Width must not be negative")
            }
            if (supportedWidthBreakpoints.isEmpty()) {
                throw IllegalArgumentException("Must support at least one size class")
            }
            // First supported class whose breakpoint the width reaches, else the last supported one
            val widthClasses = WindowWidthSizeClass.AllSizeClassList
            // Holds the last supported class checked; if the width reaches no breakpoint, the loop
            // ends with the final supported entry in the list.
            var widthClass = 0
            for (i in 0 until widthClasses.size) {
                val value = widthClasses[i].value
                if (supportedWidthBreakpoints.contains(WindowWidthSizeClass(value))) {
                    // Reaching this breakpoint stops the search, so the list order decides which
                    // class wins when several would match.
                    if (width.compareTo(BundleKt.breakpoint_fhkHA5s(value)) >= 0) {
                        widthClass = value
                        break
                    }
                    widthClass = value
                }
            }

            val height = windowSize.height.value
            if (height.compareTo(0f) < 0) {
                throw IllegalArgumentException("Height must not be negative")
            }
            if (supportedHeightBreakpoints.isEmpty()) {
                throw IllegalArgumentException("Must support at least one size class")
            }
            val heightClasses = WindowHeightSizeClass.AllSizeClassList
            // The height search starts at 2 instead of 0, but any supported class in the list
            // overwrites it before the loop ends.
            var heightClass = 2
            for (i in 0 until heightClasses.size) {
                val value = heightClasses[i].value
                if (supportedHeightBreakpoints.contains(WindowHeightSizeClass(value))) {
                    // The same first-match rule as for width, using the height breakpoint for each
                    // class value.
                    if (height.compareTo(HtmlUtils.breakpoint_sr04XMo(value)) >= 0) {
                        heightClass = value
                        break
                    }
                    heightClass = value
                }
            }

            return WindowSizeClass(widthClass, heightClass)
        }

        @JvmStatic
        fun createAndroidTypefaceApi28(
            genericFontFamilyName: String?,
            weight: FontWeight,
            style: Int
        ): Typeface {
            // Normal style, normal weight and no family name all map to the shared default
            // typeface, so no new typeface is created.
            if (style == FontStyle.Normal.value && weight == FontWeight.Normal && genericFontFamilyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            } else {
                // A named family is first loaded at normal style and then re-weighted, so for
                // "serif" at weight 700 the result is serif at 700 instead of the family's own
                // bold face.
                val genericFontFamily: Typeface = if (genericFontFamilyName == null) {
                    Typeface.DEFAULT
                } else {
                    Typeface.create(
                        genericFontFamilyName,
                        Typeface.NORMAL
                    )
                }

                // Italic is set only when style equals the Italic value; any other value gives
                // upright text.
                return Typeface.create(
                    genericFontFamily,
                    weight.weight,
                    style == FontStyle.Italic.value
                )
            }
        }

        // Serializes each cue to a Bundle, stores the list under "c" and the position under "d",
        // and returns the marshalled parcel bytes.
        @JvmStatic
        fun encode(
            cues: ImmutableList<Cue>,
            positionMs: Long
        ): ByteArray {
            val cueBundles = ArrayList<Bundle>(cues.size)
            for (cue in cues) {
                // Each bitmap is left out of the cue's Bundle here and added back below as
                // compressed bytes.
                val cueBundle = cue.toBundleWithoutBitmap()
                val bitmap = cue.bitmap
                if (bitmap != null) {
                    // Bitmaps travel as PNG bytes
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument 0 has no effect; checkState throws
                    // if compression fails instead of storing partial bytes.
                    Log.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream))
                    cueBundle.putByteArray(Cue.FIELD_BITMAP_BYTES, stream.toByteArray())
                }
                cueBundles.add(cueBundle)
            }

            val bundle = Bundle()
            bundle.putParcelableArrayList("c", cueBundles)
            bundle.putLong("d", positionMs)
            // The bytes are copied out by marshall before the parcel is recycled, so the result
            // stays valid after recycle.
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            val result = parcel.marshall()
            parcel.recycle()
            return result
        }

        @JvmStatic
        fun handleDeleteSurroundingText(
            inputConnection: EmojiInputConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Negative lengths or a missing editable leave the text untouched and return false.
            if (editable == null || beforeLength < 0 || afterLength < 0) return false
            var start: Int = Selection.getSelectionStart(editable)
            var end: Int = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled
            if (start == -1 || end == -1 || start != end) {
                return false
            }

            if (inCodePoints) {
                // Walk left over beforeLength code points; -1 means an invalid start or a broken surrogate pair
                var remainingBefore = maxOf(beforeLength, 0)
                var left = -1
                if (start >= 0 && editable.length >= start && remainingBefore >= 0) {
                    var index = start
                    var waitingHighSurrogate = false
                    while (true) {
                        if (remainingBefore == 0) {
                            left = index
                            break
                        }
                        index--
                        if (index < 0) {
                            // Running past the start counts as success only if no surrogate pair
                            // is left half read; otherwise left stays -1.
                            if (!waitingHighSurrogate) {
                                left = 0
                            }
                            break
                        }
                        val c = editable[index]
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) break
                            remainingBefore--
                            waitingHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            // A high surrogate met without its low partner to the right means a
                            // broken pair, so the walk stops and left stays -1.
                            break
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                }

                // Walk right over afterLength code points; -1 means an invalid end or a broken surrogate pair
                var remainingAfter = maxOf(afterLength, 0)
                val length = editable.length
                var right = -1
                if (end >= 0 && length >= end && remainingAfter >= 0) {
                    var index = end
                    var waitingLowSurrogate = false
                    while (true) {
                        if (remainingAfter == 0) {
                            right = index
                            break
                        }
                        if (index >= length) {
                            if (!waitingLowSurrogate) {
                                right = length
                            }
                            break
                        }
                        val c = editable[index]
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) break
                            remainingAfter--
                            index++
                            waitingLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            index++
                        } else if (Character.isLowSurrogate(c)) {
                            // A lone low surrogate on the right means a broken pair, so right
                            // stays -1.
                            break
                        } else {
                            index++
                            waitingLowSurrogate = true
                        }
                    }
                }

                // Either walk failing cancels the whole deletion, so a broken surrogate pair is
                // never split.
                if (left == -1 || right == -1) {
                    return false
                }

                start = left
                end = right
            } else {
                // compute the edges before and after the selection to delete,
                // regardless of them, ensure they are in the limits of the string.
                start = maxOf(start - beforeLength, 0)
                end = minOf(end + afterLength, editable.length)
            }

            // Deletion happens only when this range touches at least one emoji span; otherwise the
            // method returns false below and the text is left unchanged.
            val spans: Array<TypefaceEmojiSpan>? =
                editable.getSpans(start, end, TypefaceEmojiSpan::class.java)

            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart: Int = editable.getSpanStart(span)
                    val spanEnd: Int = editable.getSpanEnd(span)

                    // Widens the range to cover each overlapping emoji span in full, so no emoji
                    // is partly deleted.
                    start = minOf(spanStart, start)
                    end = maxOf(spanEnd, end)
                }

                start = maxOf(start, 0)
                end = minOf(end, editable.length)

                // The delete is wrapped in a batch edit, so it is applied as one change.
                inputConnection.beginBatchEdit()
                editable.delete(start, end)
                inputConnection.endBatchEdit()
                return true
            }

            return false
        }
    }

}
