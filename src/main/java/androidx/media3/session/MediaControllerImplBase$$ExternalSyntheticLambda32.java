/*
 * Reacts to the death of the remote binder by handing work to the controller's
 * runOnApplicationLooper instead of doing it inside the callback.
 */
package androidx.media3.session;

import android.os.IBinder;

import androidx.core.app.ActivityCompat$$ExternalSyntheticLambda0;

public final class MediaControllerImplBase$$ExternalSyntheticLambda32 implements IBinder.DeathRecipient {
    public final MediaControllerImplBase f$0;

    public MediaControllerImplBase$$ExternalSyntheticLambda32(MediaControllerImplBase mediaControllerImplBase) {
        this.f$0 = mediaControllerImplBase;
    }

    @Override
    public final void binderDied() {
        MediaController instance = this.f$0.instance;
        // The same MediaController both schedules the task and is captured by it.
        instance.runOnApplicationLooper(new ActivityCompat$$ExternalSyntheticLambda0(instance, 20));
    }
}
