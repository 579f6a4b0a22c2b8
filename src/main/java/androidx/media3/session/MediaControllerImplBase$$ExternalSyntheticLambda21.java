/*
 * Forwards one captured float to a remote IMediaSession, where id 0 sets the playback speed and
 * every other id sets the volume. Each call also passes the controller's controllerStub and the
 * int given to run.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class MediaControllerImplBase$$ExternalSyntheticLambda21 implements MediaControllerImplBase$RemoteSessionTask {
    public final int $r8$classId;
    public final float f$1;
    public final MediaControllerImplBase f$0;

    public MediaControllerImplBase$$ExternalSyntheticLambda21(MediaControllerImplBase mediaControllerImplBase, float f, int i) {
        this.$r8$classId = i;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = f;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        switch (this.$r8$classId) {
            case 0:
                iMediaSession.setPlaybackSpeed(this.f$0.controllerStub, i, this.f$1);
                return;
            default:
                iMediaSession.setVolume(this.f$0.controllerStub, i, this.f$1);
                return;
        }
    }
}
