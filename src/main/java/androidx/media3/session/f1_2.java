package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class f1_2 implements ListenerSet.Event {

    // Selects which call the dispatching method makes.
    public final int d;
    public final PlayerInfo e;

    /**
     * Takes the payload first and the kind second; the stored field order does not matter.
     */
    public f1_2(PlayerInfo playerInfo, int kind) {
        this.d = kind;
        this.e = playerInfo;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls I0. Any other value, including negatives, calls n0.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.I0(this.e, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.n0(this.e, (Player.Listener) listener);
                return;
        }
    }
}
