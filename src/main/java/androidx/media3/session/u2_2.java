package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

/**
 * Holds a target e and an int d and implements four callbacks, each of which passes d to a
 * different static helper. accept treats e as a ControllerInfo. invoke treats it as a controller.
 * The two player tasks treat it as a MediaSessionStub. There is no switch, so e's type picks the
 * usable callback.
 */
public final class u2_2 implements ListenerSet.Event, MediaSessionStub.MediaItemPlayerTask, Consumer, MediaSessionStub.ControllerPlayerTask {
    public final int d;
    public final Object e;

    /**
     * Arguments arrive as (target, index) and are stored unchanged.
     */
    public u2_2(Object target, int index) {
        this.e = target;
        this.d = index;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object future) {
        // The consumer's argument is cast to m_2 and passed after the stored ControllerInfo and
        // int.
        MediaSessionStub.u1((MediaSession.ControllerInfo) this.e, this.d, (com.google.common.util.concurrent.m_2) future);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        MediaControllerImplBase.G((MediaControllerImplBase) this.e, this.d, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        // Forwards the stub, the stored int, and the player and controller given by the caller.
        MediaSessionStub.H0((MediaSessionStub) this.e, this.d, playerWrapper, controllerInfo);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        // Same as the two-argument task, with the caller's list added at the end.
        MediaSessionStub.t1((MediaSessionStub) this.e, this.d, playerWrapper, controllerInfo, list);
    }
}
