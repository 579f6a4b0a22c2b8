/*
 * Wraps one MediaControllerImplBase and one int so that a single class can do either of two jobs:
 * forward a two-int command to a remote IMediaSession through run, or tell a Player$Listener about
 * a device volume change through invoke. The $r8$classId chosen at construction decides which
 * session method run calls, while invoke gives the same result for every id.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player$Listener;
import androidx.media3.common.util.ListenerSet$Event;

public final class MediaControllerImplBase$$ExternalSyntheticLambda0 implements MediaControllerImplBase$RemoteSessionTask, ListenerSet$Event {
    // Selects which of the grouped lambda bodies this instance runs.
    public final int $r8$classId;
    /**
     * run passes its controllerStub to every session call, and invoke reads its playerInfo.
     */
    public final MediaControllerImplBase f$0;
    /**
     * Fixed at construction, this value is the last argument of each session call and the volume
     * reported by invoke.
     */
    public final int f$1;

    public MediaControllerImplBase$$ExternalSyntheticLambda0(MediaControllerImplBase mediaControllerImplBase, int i, int classId) {
        this.$r8$classId = classId;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = i;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Any id other than 0, 2, 4, 6 and 7 reaches the default branch and decreases device
        // volume with flags.
        switch (this.$r8$classId) {
            case 0:
                iMediaSession.seekToDefaultPositionWithMediaItemIndex(this.f$0.controllerStub, i, this.f$1);
                return;
            case 2:
                iMediaSession.removeMediaItem(this.f$0.controllerStub, i, this.f$1);
                return;
            case 4:
                iMediaSession.increaseDeviceVolumeWithFlags(this.f$0.controllerStub, i, this.f$1);
                return;
            case 6:
                iMediaSession.setRepeatMode(this.f$0.controllerStub, i, this.f$1);
                return;
            case 7:
                iMediaSession.setDeviceVolume(this.f$0.controllerStub, i, this.f$1);
                return;
            default:
                iMediaSession.decreaseDeviceVolumeWithFlags(this.f$0.controllerStub, i, this.f$1);
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.$r8$classId) {
            case 1: {
                // deviceMuted is read when the event is dispatched, not when this object is built,
                // so listeners get the mute state of that moment together with the volume captured
                // earlier.
                boolean deviceMuted = this.f$0.playerInfo.deviceMuted;
                ((Player$Listener) obj).onDeviceVolumeChanged(this.f$1, deviceMuted);
                return;
            }
            default: {
                boolean deviceMuted = this.f$0.playerInfo.deviceMuted;
                ((Player$Listener) obj).onDeviceVolumeChanged(this.f$1, deviceMuted);
                return;
            }
        }
    }
}
