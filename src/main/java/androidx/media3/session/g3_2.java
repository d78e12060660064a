/*
 * Passes one legacy ControllerInfo and the listener to MediaControllerImplLegacy.o or a, chosen by
 * the kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class g3_2 implements ListenerSet.Event {

    public final MediaControllerImplLegacy.ControllerInfo e;
    // Selects which call the dispatching method makes.
    public final int d;

    public g3_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int kind) {
        this.d = kind;
        this.e = controllerInfo;
    }

    @Override
    public final void invoke(Object listener) {
        // Both fields are read into locals once before the switch. Kind 0 picks o, and any other
        // value picks a.
        int kind = this.d;
        MediaControllerImplLegacy.ControllerInfo controllerInfo = this.e;
        switch (kind) {
            case 0:
                MediaControllerImplLegacy.o(controllerInfo, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.a(controllerInfo, (Player.Listener) listener);
                return;
        }
    }
}
