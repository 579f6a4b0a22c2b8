/*
 * Gathers callbacks for several separate interfaces that all fit the shape of two objects and a
 * long. Each method casts f$0 and f$1 to the types its own caller supplies, so an instance only
 * works through the interface whose objects it was built with. run sends a media item with a start
 * position to a remote IMediaSession, and apply counts dropped log events in a SQLite table.
 * execute hands work to an event store at a time offset from a clock, handle registers a follow-up
 * once a deferred component is provided, and then starts a config fetch after a task.
 */
package androidx.media3.session;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import androidx.media3.common.MediaItem;

import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore$Function;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard$CriticalSection;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.AutoValue_StaticSessionData;
import com.google.firebase.inject.Deferred$DeferredHandler;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class MediaControllerImplBase$$ExternalSyntheticLambda63 implements MediaControllerImplBase$RemoteSessionTask, SynchronizationGuard$CriticalSection, SQLiteEventStore$Function, Deferred$DeferredHandler, Continuation {
    public final Object f$0;
    public final Object f$1;
    public final long f$2;

    public MediaControllerImplBase$$ExternalSyntheticLambda63(Object obj, Object second, long longValue) {
        this.f$0 = obj;
        this.f$1 = second;
        this.f$2 = longValue;
    }

    /**
     * Fills the same fields as the other constructor but takes the long before the second object,
     * so callers holding values in that order need no reordering; handle uses this form.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda63(Object obj, long longValue, Object second) {
        this.f$0 = obj;
        this.f$2 = longValue;
        this.f$1 = second;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // The item is converted with toBundle(true) when run executes, and f$2 is sent as the
        // start position.
        iMediaSession.setMediaItemWithStartPosition(((MediaControllerImplBase) this.f$0).controllerStub, i, ((MediaItem) this.f$1).toBundle(true), this.f$2);
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        int reasonNumber = ((LogEventDropped$Reason) this.f$1).number_;
        String logSource = (String) this.f$0;
        // The query and the later update bind the same two arguments: the log source string and
        // the reason number written as a decimal string.
        String[] selectionArgs = {logSource, Integer.toString(reasonNumber)};
        Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", selectionArgs);
        boolean exists;
        try {
            exists = cursor.getCount() > 0;
        } finally {
            // Closing in finally releases the cursor even if getCount throws.
            cursor.close();
        }
        // When no row matches, a new row starts with f$2 as its count; otherwise the stored count
        // grows by f$2, so a stored 5 with f$2 of 3 becomes 8.
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", Integer.valueOf(reasonNumber));
            values.put("events_dropped_count", Long.valueOf(this.f$2));
            database.insert("log_event_dropped", null, values);
        } else {
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + this.f$2
                    + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reasonNumber)});
        }
        return null;
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.f$0;
        // The time passed on is the clock reading plus f$2, so a reading of 1000 and an offset of
        // 500 give 1500, in whatever unit the clock returns.
        long time = uploader.clock.getTime() + this.f$2;
        SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) uploader.eventStore;
        AutoValue_TransportContext autoValue_TransportContext = (AutoValue_TransportContext) this.f$1;
        sQLiteEventStore.inTransaction(new MediaSessionStub$$ExternalSyntheticLambda60(time, autoValue_TransportContext));
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        // provider.get() is called only once handle receives the provider.
        CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = (CrashlyticsNativeComponentDeferredProxy) provider.get();
        AutoValue_StaticSessionData autoValue_StaticSessionData = (AutoValue_StaticSessionData) this.f$1;
        // A fresh instance carrying the same string, long and session data is registered with
        // whenAvailable on the proxy's deferredNativeComponent.
        MediaControllerImplBase$$ExternalSyntheticLambda63 mediaControllerImplBase$$ExternalSyntheticLambda63 = new MediaControllerImplBase$$ExternalSyntheticLambda63((String) this.f$0, this.f$2, autoValue_StaticSessionData);
        crashlyticsNativeComponentDeferredProxy.deferredNativeComponent.whenAvailable(mediaControllerImplBase$$ExternalSyntheticLambda63);
    }

    @Override
    public final Object then(Task task) {
        // Returns the result of fetchIfCacheExpiredAndNotThrottled, passing on the task, the long
        // in f$2 and f$1 cast to a HashMap.
        return ((ConfigFetchHandler) this.f$0).fetchIfCacheExpiredAndNotThrottled(task, this.f$2, (HashMap) this.f$1);
    }
}
