/*
 * Sends a move of a range of media items to a remote IMediaSession, passing the three captured
 * ints in the order the constructor received them, after the controller's controllerStub and the
 * int given to run.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class MediaControllerImplBase$$ExternalSyntheticLambda25 implements MediaControllerImplBase$RemoteSessionTask {
    public final int f$1;
    public final int f$2;
    public final MediaControllerImplBase f$0;
    public final int f$3;

    public MediaControllerImplBase$$ExternalSyntheticLambda25(MediaControllerImplBase mediaControllerImplBase, int fromIndex, int toIndex, int newIndex) {
        this.f$0 = mediaControllerImplBase;
        this.f$1 = fromIndex;
        this.f$2 = toIndex;
        this.f$3 = newIndex;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        iMediaSession.moveMediaItems(this.f$0.controllerStub, i, this.f$1, this.f$2, this.f$3);
    }
}
