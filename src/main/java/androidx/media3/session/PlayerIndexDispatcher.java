/*
 * Holds two ints and delivers them in two roles: to a PlayerWrapper on the session side through
 * E1, and to a Player.Listener on the controller side through c.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerIndexDispatcher implements ListenerSet.Event, Consumer {
    public final int first;
    public final int second;

    public PlayerIndexDispatcher(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Both roles pass first before second, matching the constructor order.
        int second = this.second;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        MediaSessionStub.E1(this.first, second, playerWrapper);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int second = this.second;
        Player.Listener listener = (Player.Listener) obj;
        MediaControllerImplBase.c(this.first, second, listener);
    }
}
