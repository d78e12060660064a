/*
 * Implements both Consumer and ListenerSet.Event around one stored MediaControllerImplBase. accept
 * passes each MediaController.Listener, and invoke passes each Player.Listener, to a static
 * MediaControllerImplBase helper together with that controller.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class s0 implements Consumer, ListenerSet.Event {
    /**
     * Set once in the constructor and handed unchanged to both helpers, so both callbacks always
     * act on the same controller.
     */
    public final MediaControllerImplBase d;

    public s0(MediaControllerImplBase mediaControllerImplBase) {
        this.d = mediaControllerImplBase;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        // The cast throws ClassCastException if the consumer is applied to an object that is not a
        // MediaController.Listener.
        MediaControllerImplBase.a0(this.d, (MediaController.Listener) listener);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplBase.Z(this.d, (Player.Listener) listener);
    }
}
