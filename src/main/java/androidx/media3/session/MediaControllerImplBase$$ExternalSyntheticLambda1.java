/*
 * Holds only a MediaControllerImplBase and either forwards commands without arguments to a remote
 * IMediaSession or reports to a Player$Listener. In run, $r8$classId selects the session call, and
 * each call passes the controller's controllerStub and the int given to run. The two invoke
 * overloads serve two listener-set callbacks: one called per listener with just the listener, and
 * one that also receives a FlagSet of events.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player$Events;
import androidx.media3.common.Player$Listener;
import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.common.util.ListenerSet$IterationFinishedEvent;

public final class MediaControllerImplBase$$ExternalSyntheticLambda1 implements ListenerSet$Event, MediaControllerImplBase$RemoteSessionTask, ListenerSet$IterationFinishedEvent {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;

    public MediaControllerImplBase$$ExternalSyntheticLambda1(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.$r8$classId = i;
        this.f$0 = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Ids such as 1, 2 and 10 are not listed, so in run they fall through to the default
        // branch, which sends the controller's current surface.
        switch (this.$r8$classId) {
            case 0:
                iMediaSession.seekToPreviousMediaItem(this.f$0.controllerStub, i);
                return;
            case 3:
                // Ids 3, 5 and 19 all send a null surface.
                iMediaSession.setVideoSurface(this.f$0.controllerStub, i, null);
                return;
            case 4:
                iMediaSession.seekForward(this.f$0.controllerStub, i);
                return;
            case 5:
                iMediaSession.setVideoSurface(this.f$0.controllerStub, i, null);
                return;
            case 6:
                iMediaSession.seekToDefaultPosition(this.f$0.controllerStub, i);
                return;
            case 7:
                iMediaSession.seekToPrevious(this.f$0.controllerStub, i);
                return;
            case 8:
                iMediaSession.seekToNext(this.f$0.controllerStub, i);
                return;
            case 9:
                iMediaSession.clearMediaItems(this.f$0.controllerStub, i);
                return;
            case 11:
                iMediaSession.seekBack(this.f$0.controllerStub, i);
                return;
            case 12:
                iMediaSession.pause(this.f$0.controllerStub, i);
                return;
            case 13:
                iMediaSession.increaseDeviceVolume(this.f$0.controllerStub, i);
                return;
            case 14:
                iMediaSession.play(this.f$0.controllerStub, i);
                return;
            case 15:
                iMediaSession.stop(this.f$0.controllerStub, i);
                return;
            case 16:
                iMediaSession.prepare(this.f$0.controllerStub, i);
                return;
            case 17:
                iMediaSession.seekToNextMediaItem(this.f$0.controllerStub, i);
                return;
            case 18:
                iMediaSession.decreaseDeviceVolume(this.f$0.controllerStub, i);
                return;
            case 19:
                iMediaSession.setVideoSurface(this.f$0.controllerStub, i, null);
                return;
            default:
                MediaControllerImplBase mediaControllerImplBase = this.f$0;
                // videoSurface is read when run executes, so the session receives the surface the
                // controller holds at that time, not at construction.
                iMediaSession.setVideoSurface(mediaControllerImplBase.controllerStub, i, mediaControllerImplBase.videoSurface);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.$r8$classId) {
            case 1:
                ((Player$Listener) obj).onAvailableCommandsChanged(this.f$0.intersectedPlayerCommands);
                return;
            default:
                ((Player$Listener) obj).onAvailableCommandsChanged(this.f$0.intersectedPlayerCommands);
                return;
        }
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        // The FlagSet is wrapped in a new Player$Events for each listener, and the MediaController
        // held in instance is reported as the player, not the implementation object.
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        ((Player$Listener) obj).onEvents(mediaControllerImplBase.instance, new Player$Events(flagSet));
    }
}
