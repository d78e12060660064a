/*
 * Pairs an owner object with a boolean and delivers them in two roles; the type the owner must
 * have depends on the role used.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class FlagDispatcher implements ListenerSet.Event, Consumer {

    public final boolean flag;

    public final Object owner;

    public FlagDispatcher(Object obj, boolean flag) {
        this.owner = obj;
        this.flag = flag;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // In the Consumer role the owner must be a legacy ControllerCompatCallback and the
        // argument a MediaController.Listener.
        MediaControllerImplLegacy.ControllerCompatCallback.d((MediaControllerImplLegacy.ControllerCompatCallback) this.owner, this.flag, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // In the listener event role the owner must be a MediaControllerImplBase and the argument
        // a Player.Listener.
        MediaControllerImplBase.o0((MediaControllerImplBase) this.owner, this.flag, (Player.Listener) obj);
    }
}
