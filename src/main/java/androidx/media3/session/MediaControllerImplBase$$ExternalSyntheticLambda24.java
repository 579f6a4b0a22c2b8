/*
 * Captures a controller and a boolean, then either sends that boolean to a remote IMediaSession or
 * tells a Player$Listener about a device volume change with the boolean as the mute flag. In run
 * the boolean becomes shuffle mode, device mute or play-when-ready depending on $r8$classId, while
 * invoke behaves the same for every id.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player$Listener;
import androidx.media3.common.util.ListenerSet$Event;

public final class MediaControllerImplBase$$ExternalSyntheticLambda24 implements ListenerSet$Event, MediaControllerImplBase$RemoteSessionTask {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;
    public final boolean f$1;

    public MediaControllerImplBase$$ExternalSyntheticLambda24(MediaControllerImplBase mediaControllerImplBase, boolean value, int i) {
        this.$r8$classId = i;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = value;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Id 0 is not listed, so run with id 0 sets play-when-ready.
        switch (this.$r8$classId) {
            case 1:
                iMediaSession.setShuffleModeEnabled(this.f$0.controllerStub, i, this.f$1);
                return;
            case 2:
                iMediaSession.setDeviceMuted(this.f$0.controllerStub, i, this.f$1);
                return;
            default:
                iMediaSession.setPlayWhenReady(this.f$0.controllerStub, i, this.f$1);
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ((Player$Listener) obj).onDeviceVolumeChanged(this.f$0.playerInfo.deviceVolume, this.f$1);
                return;
            default:
                ((Player$Listener) obj).onDeviceVolumeChanged(this.f$0.playerInfo.deviceVolume, this.f$1);
                return;
        }
    }
}
