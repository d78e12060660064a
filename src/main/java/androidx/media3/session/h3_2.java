/*
 * Adapts one stored payload to four callback shapes. As a listener event it passes a legacy
 * ControllerInfo to MediaControllerImplLegacy.b. As a remote controller task it passes Tracks to
 * PlayerListener.t. As a legacy session task it asks the stored MediaSessionImpl to handle a play
 * request for the given controller. Only the value-returning session task reads the kind.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;

import e5.a0_2;

public final class h3_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {

    // Selects which call the dispatching method makes.
    public final int d;
    public final Object e;

    public h3_2(Object payload, int kind) {
        this.d = kind;
        this.e = payload;
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.b((MediaControllerImplLegacy.ControllerInfo) this.e, (Player.Listener) listener);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Kind 3 treats the payload as an a0_2 and returns W0's result. Any other kind treats it
        // as a MediaItem and returns P1's result.
        switch (this.d) {
            case 3:
                return MediaSessionStub.W0((a0_2) this.e, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.P1((MediaItem) this.e, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.t((Tracks) this.e, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        ((MediaSessionImpl) this.e).handleMediaControllerPlayRequest(controllerInfo);
    }
}
