package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Event for a controller's Player.Listener set that carries an int alongside the controller. The
 * action d chooses between two MediaControllerImplBase helpers, and each receives the controller,
 * the stored int and the listener.
 */
public final class u_2 implements ListenerSet.Event {
    public final int d;
    public final MediaControllerImplBase e;
    public final int f;

    /**
     * The parameters are (controller, index, action), but the action is stored in d and the index
     * in f; swapping the two ints at a call site changes the branch without any error.
     */
    public u_2(MediaControllerImplBase mediaControllerImplBase, int index, int action) {
        this.d = action;
        this.e = mediaControllerImplBase;
        this.f = index;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Action 0 calls c1; any other value, for example 1, calls j.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.c1(this.e, this.f, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.j(this.e, this.f, (Player.Listener) listener);
                return;
        }
    }
}
