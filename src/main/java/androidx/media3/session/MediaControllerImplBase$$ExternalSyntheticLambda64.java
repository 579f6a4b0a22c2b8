/*
 * Sends a list of MediaItems with a start index and a start position to a remote IMediaSession.
 * The list is stored by reference and converted only when run executes: each item goes through
 * toBundle(true), and the bundles are wrapped in a BundleListRetriever for the call.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.BundleListRetriever;
import androidx.media3.common.MediaItem;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList$Builder;
import com.google.common.collect.RegularImmutableList;

import java.util.List;

public final class MediaControllerImplBase$$ExternalSyntheticLambda64 implements MediaControllerImplBase$RemoteSessionTask {
    public final  List f$1;
    public final  int f$2;

    public final  long f$3;

    public final  MediaControllerImplBase f$0;

    public MediaControllerImplBase$$ExternalSyntheticLambda64(MediaControllerImplBase mediaControllerImplBase, List list, int startIndex, long startPositionMs) {
        this.f$0 = mediaControllerImplBase;
        this.f$1 = list;
        this.f$2 = startIndex;
        this.f$3 = startPositionMs;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        ImmutableList$Builder builder = ImmutableList.builder();
        for (int index = 0; index < this.f$1.size(); index++) {
            builder.add(((MediaItem) this.f$1.get(index)).toBundle(true));
        }
        RegularImmutableList bundles = builder.build();
        BundleListRetriever bundleListRetriever = new BundleListRetriever(bundles);
        // The start index and start position go through unchanged, and an empty list still makes
        // the call with an empty bundle list.
        iMediaSession.setMediaItemsWithStartIndex(mediaControllerImplBase.controllerStub, i, bundleListRetriever, this.f$2, this.f$3);
    }
}
