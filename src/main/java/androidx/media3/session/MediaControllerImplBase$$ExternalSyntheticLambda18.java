/*
 * Forwards a command carrying two ints to a remote IMediaSession, choosing by $r8$classId between
 * removing a range of items, setting device volume with flags, and moving one item.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class MediaControllerImplBase$$ExternalSyntheticLambda18 implements MediaControllerImplBase$RemoteSessionTask {
    public final int $r8$classId;
    public final int f$1;
    public final MediaControllerImplBase f$0;
    public final int f$2;

    public MediaControllerImplBase$$ExternalSyntheticLambda18(MediaControllerImplBase mediaControllerImplBase, int first, int second, int classId) {
        this.$r8$classId = classId;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = first;
        this.f$2 = second;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Both captured ints are passed in the order the constructor received them, and any id
        // other than 0 and 1 moves a media item.
        switch (this.$r8$classId) {
            case 0:
                iMediaSession.removeMediaItems(this.f$0.controllerStub, i, this.f$1, this.f$2);
                return;
            case 1:
                iMediaSession.setDeviceVolumeWithFlags(this.f$0.controllerStub, i, this.f$1, this.f$2);
                return;
            default:
                iMediaSession.moveMediaItem(this.f$0.controllerStub, i, this.f$1, this.f$2);
                return;
        }
    }
}
