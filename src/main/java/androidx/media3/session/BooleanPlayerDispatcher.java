/*
 * Holds one boolean and delivers it in two roles: to a PlayerWrapper on the session side through
 * accept, and to a Player.Listener on the controller side through invoke.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class BooleanPlayerDispatcher implements ListenerSet.Event, Consumer {
    public final boolean flag;

    public BooleanPlayerDispatcher(boolean flag) {
        this.flag = flag;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // The Object must be a PlayerWrapper; any other type throws ClassCastException.
        MediaSessionStub.M0(this.flag, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.p0(this.flag, (Player.Listener) obj);
    }
}
