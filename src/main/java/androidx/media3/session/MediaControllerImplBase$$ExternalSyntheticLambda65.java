/*
 * Delivers one of three listener events built from a captured PlayerInfo and an Integer.
 * $r8$classId 0 reports a timeline change, 1 reports a position discontinuity with the old and new
 * positions, and any other id reports a play-when-ready change.
 */
package androidx.media3.session;

import androidx.media3.common.Player$Listener;
import androidx.media3.common.util.ListenerSet$Event;

public final class MediaControllerImplBase$$ExternalSyntheticLambda65 implements ListenerSet$Event {
    public final int $r8$classId;
    public final PlayerInfo f$0;
    public final Integer f$1;

    public MediaControllerImplBase$$ExternalSyntheticLambda65(PlayerInfo playerInfo, Integer num, int i) {
        this.$r8$classId = i;
        this.f$0 = playerInfo;
        this.f$1 = num;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.$r8$classId;
        // Every branch unboxes this Integer, so a null value throws NullPointerException when the
        // event is delivered.
        Integer intValue = this.f$1;
        PlayerInfo playerInfo = this.f$0;
        switch (i) {
            case 0:
                ((Player$Listener) obj).onTimelineChanged(playerInfo.timeline, intValue.intValue());
                return;
            case 1:
                ((Player$Listener) obj).onPositionDiscontinuity(intValue.intValue(), playerInfo.oldPositionInfo, playerInfo.newPositionInfo);
                return;
            default:
                ((Player$Listener) obj).onPlayWhenReadyChanged(playerInfo.playWhenReady, intValue.intValue());
                return;
        }
    }
}
