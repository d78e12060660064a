package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

/**
 * Carries an int action d and an untyped target e, and implements seven callback interfaces. Three
 * of them switch on the action: invoke, the remote controller run and the session run. The other
 * four ignore it and cast e to the single type their helper needs. The action values overlap
 * between switches, so an instance is usable only through the interface its action was chosen for.
 * For example, action 1 given to the remote controller run would cast a PlaybackParameters to
 * VideoSize and throw.
 */
public final class t0_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaControllerStub.ControllerTask, com.google.common.util.concurrent.c_2, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    public final int d;
    public final Object e;

    /**
     * Arguments arrive as (target, action) but are stored with the action in d and the target in
     * e.
     */
    public t0_2(Object target, int action) {
        this.d = action;
        this.e = target;
    }

    @Override // com.google.common.util.concurrent.c_2
    public final com.google.common.util.concurrent.m_2 apply(Object result) {
        // The action is ignored; e must be a MediaLibraryServiceLegacyStub, and the incoming
        // result must be a LibraryResult or the cast throws. The value returned by the helper is
        // handed straight back to the caller.
        return MediaLibraryServiceLegacyStub.d((MediaLibraryServiceLegacyStub) this.e, (LibraryResult) result);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Action 1 treats e as PlaybackParameters and calls MediaControllerImplBase.f. Action 2
        // treats e as a ControllerInfo and calls g. Any other action, for example 0 or 5, treats e
        // as a MediaControllerImplLegacy and calls r.
        switch (this.d) {
            case 1:
                MediaControllerImplBase.f((PlaybackParameters) this.e, (Player.Listener) listener);
                return;
            case 2:
                MediaControllerImplLegacy.g((MediaControllerImplLegacy.ControllerInfo) this.e, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.r((MediaControllerImplLegacy) this.e, (Player.Listener) listener);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Only action 6 treats e as the MediaSessionImpl for q. Every other value treats e as a
        // VideoSize.
        switch (this.d) {
            case 6:
                MediaSessionImpl.q((MediaSessionImpl) this.e, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.c((VideoSize) this.e, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        int action = this.d;
        Object target = this.e;
        // Action 9 treats e as a List for S1. Otherwise e is a wrapped SessionTask, and the
        // session is downcast to MediaLibrarySessionImpl, which throws ClassCastException when the
        // session is a plain MediaSessionImpl.
        switch (action) {
            case 9:
                return MediaSessionStub.S1((List) target, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.w1((MediaSessionStub.SessionTask) target, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Ignores the action and casts e to the controller.
        MediaControllerImplBase.i0((MediaControllerImplBase) this.e, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Ignores the action and casts e to Player.Commands.
        MediaControllerStub.I0((Player.Commands) this.e, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Ignores the action and casts e to the legacy stub.
        MediaSessionLegacyStub.n((MediaSessionLegacyStub) this.e, controllerInfo);
    }
}
