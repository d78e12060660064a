/*
 * Serves as both a listener event and a remote session task, and its two fields change meaning
 * with the entry point. As an event, the payload is a PlayerInfo and the second field an Integer,
 * passed with the listener to P for kind 0 or to d otherwise. As a session task, they are a
 * MediaControllerImplBase and a List passed to z, and the kind is ignored.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class h1_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {

    // Selects which call the dispatching method makes.
    public final int d;
    public final Object e;
    public final Object f;

    public h1_2(int kind, Object payload, Object second) {
        this.d = kind;
        this.e = payload;
        this.f = second;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.d) {
            case 0:
                MediaControllerImplBase.P((PlayerInfo) this.e, (Integer) this.f, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.d((PlayerInfo) this.e, (Integer) this.f, (Player.Listener) listener);
                return;
        }
    }

    /**
     * Ignores the kind; the payload must be the controller and the second field a List.
     */
    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int i) {
        MediaControllerImplBase.z((MediaControllerImplBase) e, (List) f, session, i);
    }
}
