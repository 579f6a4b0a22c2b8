/*
 * Sends a captured Surface to a remote IMediaSession as the video surface. Both $r8$classId
 * branches make the same setVideoSurface call, so the id does not change the result, and the
 * surface is passed exactly as captured, null included.
 */
package androidx.media3.session;

import android.os.RemoteException;
import android.view.Surface;

public final class MediaControllerImplBase$$ExternalSyntheticLambda4 implements MediaControllerImplBase$RemoteSessionTask {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;
    public final Surface f$1;

    public MediaControllerImplBase$$ExternalSyntheticLambda4(MediaControllerImplBase mediaControllerImplBase, Surface surface, int i) {
        this.$r8$classId = i;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = surface;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        switch (this.$r8$classId) {
            case 0:
                iMediaSession.setVideoSurface(this.f$0.controllerStub, i, this.f$1);
                return;
            default:
                iMediaSession.setVideoSurface(this.f$0.controllerStub, i, this.f$1);
                return;
        }
    }
}
