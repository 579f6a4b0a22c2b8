/*
 * Serves two uses that share an int, an object and a boolean: run sends a device mute change with
 * flags to a remote IMediaSession, and invoke reports a play-when-ready change to an
 * AnalyticsListener. f$0 is cast to MediaControllerImplBase in run and to
 * AnalyticsListener$EventTime in invoke, so calling the method that does not match the stored
 * object throws ClassCastException.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener$EventTime;

public final class MediaControllerImplBase$$ExternalSyntheticLambda23 implements ListenerSet$Event, MediaControllerImplBase$RemoteSessionTask {
    public final Object f$0;
    public final boolean f$1;
    public final int f$2;

    public MediaControllerImplBase$$ExternalSyntheticLambda23(int i, Object obj, boolean value) {
        this.f$0 = obj;
        this.f$1 = value;
        // The int comes first in the constructor but is passed last in both calls.
        this.f$2 = i;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        iMediaSession.setDeviceMutedWithFlags(((MediaControllerImplBase) this.f$0).controllerStub, i, this.f$1, this.f$2);
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onPlayWhenReadyChanged((AnalyticsListener$EventTime) this.f$0, this.f$1, this.f$2);
    }
}
