/*
 * Adapts one object to several callback interfaces, most of which answer with fixed values.
 * Settings parsing ignores its JSON and returns locally built defaults, the write-record predicate
 * accepts every record, and the continuation yields an already completed true task. The
 * no-argument zza picks its result from the classId given at construction, so a single class can
 * serve as several different suppliers. The class-loader methods pass their arguments straight to
 * helper functions, and the companion turns strings and files into okio paths; classId is the only
 * state kept.
 */
package io.valnetra

import androidx.media3.extractor.mp4.BoxParser.StriData

import com.google.android.gms.dynamite.zzo
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznm
import com.google.android.gms.internal.measurement.zzny
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.internal.measurement.zzqa
import com.google.android.gms.measurement.internal.zzfx
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.splitinstall.internal.zzan
import com.google.firebase.auth.zzaa
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform
import com.google.firebase.database.core.UserWriteRecord
import com.google.firebase.database.core.utilities.Predicate
import com.google.firebase.events.EventHandler
import com.fenlebex.CCPTalkBackTextProvider

import io.grpc.okhttp.`OkHttpChannelBuilder$1`
import io.grpc.okhttp.OkHttpWritableBufferAllocator

import java.io.File

import kotlin.LazyKt__LazyJVMKt
import kotlin.ResultKt

import okio.Buffer
import okio.ByteString
import okio.Path
import okio.internal._Path

import org.json.JSONObject

/**
 * classId is fixed at construction and is read only by the no-argument zza, so each instance
 * always returns the same branch's value.
 */
class Link(@JvmField val classId: Int) : zzfx, zzan, EventHandler<Any>, SuccessContinuation<Void, Boolean>, SettingsJsonTransform, Predicate<UserWriteRecord>, CCPTalkBackTextProvider {

    /**
     * The JSON body is never read, so every call produces fresh defaults whose expiry is measured
     * from the moment of the call.
     */
    override fun buildFromJson(
        currentTimeProvider: `OkHttpChannelBuilder$1`,
        json: JSONObject
    ): Settings = defaultSettings(currentTimeProvider)

    /**
     * Accepts every record, so anything filtered with this predicate keeps all its entries.
     */
    override fun evaluate(value: UserWriteRecord): Boolean = true

    /**
     * Returns an already completed task holding true, so chained work runs at once without
     * waiting.
     */
    override fun then(o: Void?): Task<Boolean> = Tasks.forResult(true)

    /**
     * Maps classId to one supplier call, for example 4 gives the zzng.zzao result converted to
     * Int; any id outside 1 to 15 falls through to zzow.zzb.
     */
    override fun zza(): Any {
        return when (classId) {
            1 -> zzng.zzaq()
            2 -> zzng.zzad()
            3 -> zzng.zzac()
            4 -> zzng.zzao().toInt()
            5 -> zzph.zzf()
            6 -> zznm.zze()
            7 -> zzng.zzj().toInt()
            8 -> zzng.zzaa()
            9 -> zzng.zzay()
            10 -> zzng.zzbc()
            11 -> zzng.zzar()
            12 -> zzpi.zza()
            13 -> zzqa.zza()
            14 -> zzny.zzb()
            15 -> zzng.zzaw()
            else -> zzow.zzb()
        }
    }

    override fun zza(
        loader: ClassLoader,
        dexPathList: HashSet<File?>
    ) {
        // Forwards the loader and the set of files unchanged, adding a newly built allocator as
        // the third argument on each call.
        ResultKt.zzc(loader, dexPathList, OkHttpWritableBufferAllocator(18))
    }

    /**
     * Delegates entirely to the helper and returns its Boolean, passing the fixed "path" string
     * and two newly created helper objects along with the caller's arguments.
     */
    override fun zzb(
        loader: ClassLoader,
        dexFile: File,
        optimizedDirectory: File,
        isZipFile: Boolean
    ): Boolean = LazyKt__LazyJVMKt.zze(loader, dexFile, optimizedDirectory, isZipFile, `OkHttpChannelBuilder$1`(18), "path", zzaa(18))

    companion object {
        @JvmStatic
        fun defaultSettings(
            _currentTimeProvider: `OkHttpChannelBuilder$1`
        ): Settings {
            // Current time in milliseconds.
            val now = System.currentTimeMillis()

            // Expire the current settings in 1 hour (3,600s * 1000ms).
            val expiresAt = now + 3_600 * 1000

            // Passed as the second Settings argument; a new instance is built on each call, so no
            // state is shared between results.
            val appData = zzo(8)

            // The three flags are given by position, true first and false for the other two.
            val sessionData =
                StriData(
                    true,
                    false,
                    false
                )

            // Arguments are positional, so changing their order changes what each value means to
            // Settings.
            return Settings(
                expiresAt,
                appData,
                sessionData,
                10.0,
                1.2,
                60,
            )
        }

        // Builds an okio Path from text; with normalize set, "." and ".." segments are resolved,
        // so "a/./b" becomes "a/b".
        @JvmStatic
        fun get(sample: String, normalize: Boolean): Path {
            val string: ByteString = _Path.SLASH
            val buffer = Buffer()
            // The text is written as UTF-8 into a fresh buffer, which the parser then consumes as
            // the raw path bytes.
            buffer.writeUtf8(sample)
            return _Path.toPath(buffer, normalize)
        }

        /**
         * Converts [File] to [Path] from its string form, without normalizing.
         */
        @JvmStatic
        fun get(file: File): Path {
            val separator = Path.DIRECTORY_SEPARATOR
            // The File's string form is taken as is, so a relative file stays relative in the
            // returned Path.
            return get(file.toString(), false)
        }
    }
}
