/*
 * Sends a list of MediaItems to a remote IMediaSession to take the place of a range of existing
 * items. The items are turned into bundles only when run executes. The session's interface version
 * decides whether this is one replace call or an add followed by a remove.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.BundleListRetriever;
import androidx.media3.common.MediaItem;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList$Builder;
import com.google.common.collect.RegularImmutableList;

import java.util.List;

public final class MediaControllerImplBase$$ExternalSyntheticLambda100 implements MediaControllerImplBase$RemoteSessionTask {
    public final MediaControllerImplBase f$0;
    public final List f$1;
    public final int f$2;
    public final int f$3;

    public MediaControllerImplBase$$ExternalSyntheticLambda100(MediaControllerImplBase mediaControllerImplBase, List list, int fromIndex, int toIndex) {
        this.f$0 = mediaControllerImplBase;
        this.f$1 = list;
        this.f$2 = fromIndex;
        this.f$3 = toIndex;
    }

    @Override
    public final void run(
            IMediaSession iMediaSession, int i)
            throws RemoteException
    {
        ImmutableList$Builder builder = ImmutableList.builder();
        // f$1 is stored by reference, so the bundles reflect the list's contents at run time, and
        // an empty list still sends an empty bundle list.
        for (int index = 0; index < this.f$1.size(); index++) {
            builder.add(((MediaItem) this.f$1.get(index)).toBundle(true));
        }
        RegularImmutableList bundles = builder.build();
        BundleListRetriever bundleListRetriever = new BundleListRetriever(bundles);
        SessionToken sessionToken = this.f$0.connectedToken;
        int interfaceVersion = sessionToken.impl.getInterfaceVersion();

        // Sessions before interface version 2 cannot replace, so add the new items and then remove the old ones.
        if (interfaceVersion < 2) {
            // Inserting at the end of the range first leaves the old items' indices unchanged, so
            // the removal still targets them. For example, with items A B C D, range 1 to 3 and
            // new item X, the list becomes A B C X D and then A X D.
            iMediaSession.addMediaItemsWithIndex(this.f$0.controllerStub, i, this.f$3, bundleListRetriever);
            iMediaSession.removeMediaItems(this.f$0.controllerStub, i, this.f$2, this.f$3);
        } else {
            iMediaSession.replaceMediaItems(this.f$0.controllerStub, i, this.f$2, this.f$3, bundleListRetriever);
        }
    }
}
