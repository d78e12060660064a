/*
 * Passes one stored PlayerInfo snapshot and a Player.Listener to one of two static
 * MediaControllerImplBase methods, picking the method by the kind fixed at construction.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class e1_2 implements ListenerSet.Event {

    // Selects which call the dispatching method makes.
    public final int d;
    public final PlayerInfo e;

    public e1_2(PlayerInfo playerInfo, int kind) {
        this.d = kind;
        this.e = playerInfo;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 goes to E0. Every other value, negative ones included, goes to g0.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.E0(this.e, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.g0(this.e, (Player.Listener) listener);
                return;
        }
    }
}
