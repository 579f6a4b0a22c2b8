/*
 * Bundles several unrelated callback implementations in one class. They are a stack-trace trimmer
 * that collapses repeated blocks of frames, a value supplier whose result depends on the id given
 * at construction, a key extractor for phone metadata, a reflective dex-optimization check, and a
 * task continuation that turns failure into an auth exception. Only the supplier method reads
 * classId. The log-store and child-source methods do nothing or return null.
 */
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzag;
import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznl;
import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zzok;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpu;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.splitinstall.internal.zzar;
import com.google.android.play.core.splitinstall.internal.zzbl;
import com.google.firebase.crashlytics.internal.metadata.FileLogStore;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import com.google.firebase.database.core.view.filter.NodeFilter$CompleteChildSource;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.NamedNode;

import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneMetadata;
import io.michaelrocks.libphonenumber.android.metadata.source.MapBackedMetadataContainer$KeyProvider;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.UnsignedKt;

public final class zzaa implements zzfx, zzar, Continuation, FileLogStore, StackTraceTrimmingStrategy, NodeFilter$CompleteChildSource, MapBackedMetadataContainer$KeyProvider {
    public static zzaa singleton;
    // Selects which of the combined implementations this instance provides.
    public final int classId;

    /**
     * The log store keeps nothing: writing and closing have no effect, and reading returns null
     * whatever was written.
     */
    @Override // com.google.firebase.crashlytics.internal.metadata.FileLogStore
    public final void closeLogFile() {
    }

    @Override // com.google.firebase.crashlytics.internal.metadata.FileLogStore
    public final String getLogAsString() {
        return null;
    }

    @Override // com.google.firebase.crashlytics.internal.metadata.FileLogStore
    public final void writeToLog(String str, long j) {
    }

    @Override // com.google.firebase.database.core.view.filter.NodeFilter.CompleteChildSource
    public final NamedNode getChildAfterChild(Index index, NamedNode namedNode, boolean z) {
        return null;
    }

    public zzaa(int i) {
        this.classId = i;
    }

    @Override // com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
    public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        // Maps each visited frame to the last index where it was seen. The entry is updated before
        // the check, so a repeat measures its distance from the nearest earlier copy; frames
        // jumped over inside a matched block are never recorded.
        HashMap hashMap = new HashMap();
        // Each input frame adds at most one output frame, so a buffer the size of the input cannot
        // overflow.
        StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
        int index = 0;
        // Counts consecutive copies of the current block, starting at 1 for its first occurrence.
        int repeatCount = 1;
        int trimmedSize = 0;
        while (index < stackTrace.length) {
            StackTraceElement stackTraceElement = stackTrace[index];
            Integer previousIndex = (Integer) hashMap.get(stackTraceElement);
            hashMap.put(stackTraceElement, Integer.valueOf(index));
            // A repeated element may start a repeated block; only compare when the block fits in the array.
            if (previousIndex != null && index + (index - previousIndex.intValue()) <= stackTrace.length) {
                // For example, a frame at index 3 last seen at index 1 gives distance 2, so frames
                // 1..2 are compared with frames 3..4.
                int distance = index - previousIndex.intValue();
                int offset = 0;
                boolean matches = true;
                while (true) {
                    if (offset >= distance) {
                        break;
                    } else if (!stackTrace[previousIndex.intValue() + offset].equals(stackTrace[index + offset])) {
                        matches = false;
                        break;
                    } else {
                        offset++;
                    }
                }
                if (matches) {
                    int cycleLength = index - previousIndex.intValue();
                    // Keep at most a few copies of a repeating block.
                    if (repeatCount < 10) {
                        // With 15 identical frames, index 0 is kept and indices 1 to 9 copy one
                        // frame each until repeatCount reaches 10; indices 10 to 14 are dropped,
                        // leaving 10 frames.
                        System.arraycopy(stackTrace, index, trimmed, trimmedSize, cycleLength);
                        trimmedSize += cycleLength;
                        repeatCount++;
                    }
                    // Together with index++ below, the next frame examined is index + cycleLength,
                    // whether or not the block was copied.
                    index += cycleLength - 1;
                } else {
                    trimmed[trimmedSize] = stackTrace[index];
                    trimmedSize++;
                    // A broken repetition resets the count, so a later cycle gets its own
                    // allowance of copies.
                    repeatCount = 1;
                }
            } else {
                trimmed[trimmedSize] = stackTrace[index];
                trimmedSize++;
                repeatCount = 1;
            }
            index++;
        }
        // Returns the input array itself when nothing was dropped; otherwise it returns a copy cut
        // to the output length.
        if (trimmedSize < stackTrace.length) {
            StackTraceElement[] result = new StackTraceElement[trimmedSize];
            System.arraycopy(trimmed, 0, result, 0, trimmedSize);
            return result;
        }
        return stackTrace;
    }

    @Override // com.google.android.gms.measurement.internal.zzfx
    public final Object zza() {
        // Cases 5, 7, 8, 11 and 14 narrow their result with an int cast before it is boxed as the
        // returned Object.
        switch (this.classId) {
            case 1:
                return zzng.zzau();
            case 2:
                return zznm.zzc();
            case 3:
                return zzng.zzx();
            case 4:
                return zzng.zzap();
            case 5:
                return (int) zzng.zzm();
            case 6:
                return zzph.zze();
            case 7:
                return (int) zzng.zzl();
            case 8:
                return (int) zzng.zzc();
            case 9:
                return zzng.zzas();
            case 10:
                return zzng.zzf();
            case 11:
                return (int) zzng.zzp();
            case 12:
                return zzng.zzbd();
            case 13:
                return zzpc.zza();
            case 14:
                return (int) zznl.zza();
            case 15:
                return zzpu.zzc();
            case 16:
                return zzpu.zzf();
            default:
                return zzok.zzb();
        }
    }

    @Override // io.michaelrocks.libphonenumber.android.metadata.source.MapBackedMetadataContainer.KeyProvider
    public final Object getKeyOf(Phonemetadata$PhoneMetadata phoneMetadata) {
        // The metadata's id_ field serves as the map key.
        return phoneMetadata.id_;
    }

    @Override // com.google.android.play.core.splitinstall.internal.zzar
    public final boolean zza(Object obj, File file, File otherFile) {
        try {
            Class<?> cls = Class.forName("dalvik.system.DexFile");
            Method method = UnsignedKt.zzi(cls, "isDexOptNeeded", String.class);
            try {
                return !((Boolean) Boolean.class.cast(method.invoke(null, file.getPath()))).booleanValue();
            } catch (Exception e) {
                // Any failure while invoking is rethrown wrapped, with the method name and class
                // in the message.
                throw new zzbl("Failed to invoke static method " + method.getName() + " on type " + String.valueOf(cls), e);
            }
        } catch (ClassNotFoundException e) {
            // When DexFile cannot be loaded, the method logs and returns false, the same answer as
            // when optimization is needed.
            Log.e("SplitCompat", "Unexpected missing dalvik.system.DexFile.");
            return false;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            return Tasks.forResult(null);
        }
        Exception exception = task.getException();
        // A failed task that carries no exception yields an empty message rather than passing null
        // on.
        String message = exception != null ? exception.getMessage() : "";
        // The failure is reported under the error code INTERNAL_ERROR, with the message passed
        // through zzag.zzb.
        return Tasks.forException(new FirebaseAuthException("INTERNAL_ERROR", zzag.zzb(message)));
    }
}
