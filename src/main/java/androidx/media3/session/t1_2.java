package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

/**
 * Two untyped values, with no selector, feed three callbacks that each cast them differently. As
 * an event they are a ControllerInfo and an Integer. As a session task they are an inner
 * SessionTask and a MediaItemPlayerTask, and C1 combines the two. As a remote session task they
 * are a controller and a List. The constructor's argument types therefore fix which callback
 * works.
 */
public final class t1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionStub.SessionTask {
    public final Object d;
    public final Object e;

    public t1_2(Object first, Object second) {
        // Stored without any check; a wrong pairing only shows up as a ClassCastException when a
        // callback runs.
        this.d = first;
        this.e = second;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.q((MediaControllerImplLegacy.ControllerInfo) this.d, (Integer) this.e, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Passes both stored tasks to C1, with the inner SessionTask first and the
        // MediaItemPlayerTask second, followed by the session, the controller info and the int.
        return MediaSessionStub.C1((MediaSessionStub.SessionTask) this.d, (MediaSessionStub.MediaItemPlayerTask) this.e, mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // d must be the controller and e the List for this path.
        MediaControllerImplBase.Z0((MediaControllerImplBase) this.d, (List) this.e, iMediaSession, i);
    }
}
