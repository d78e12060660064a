/*
 * Notifies each Player.Listener in a ListenerSet with one fixed PlayerInfo. Kind 0 routes through
 * MediaControllerImplBase.X0, and every other kind routes through MediaControllerImplBase.m.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerInfoListenerEvent2 implements ListenerSet.Event {
    /**
     * 0 selects X0, and any other value, for example 1, selects m. Only kind and playerInfo are
     * stored, so one instance can be sent to every listener in the set.
     */
    public final int kind;
    public final PlayerInfo playerInfo;

    public PlayerInfoListenerEvent2(PlayerInfo playerInfo, int kind) {
        this.kind = kind;
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.kind;
        PlayerInfo playerInfo = this.playerInfo;
        Player.Listener listener = (Player.Listener) obj;
        switch (kind) {
            case 0:
                MediaControllerImplBase.X0(playerInfo, listener);
                return;
            default:
                MediaControllerImplBase.m(playerInfo, listener);
                return;
        }
    }
}
