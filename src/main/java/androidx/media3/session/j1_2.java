/*
 * Pairs one payload with a kind so a single object can serve six callback shapes. The Consumer
 * passes a MediaController and a MediaController.Listener to MediaController.a. The remote session
 * task passes a MediaControllerImplBase to g1, and the controller task passes a
 * SessionPositionInfo to MediaControllerStub.D0. The legacy session task passes a
 * MediaSessionLegacyStub to p. These four ignore the kind, and the payload must suit the one entry
 * point used.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class j1_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, Consumer {

    // Selects which call the dispatching methods make.
    public final int d;
    public final Object e;

    public j1_2(Object payload, int kind) {
        this.d = kind;
        this.e = payload;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaController.a((MediaController) e, (MediaController.Listener) listener);
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 treats the payload as a PlayerInfo for MediaControllerImplBase.e0. Any other kind
        // treats it as a legacy ControllerInfo for MediaControllerImplLegacy.k.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.e0((PlayerInfo) this.e, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.k((MediaControllerImplLegacy.ControllerInfo) this.e, (Player.Listener) listener);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession session, int i) {
        MediaControllerImplBase.g1((MediaControllerImplBase) e, session, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.D0((SessionPositionInfo) e, mediaControllerImplBase);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Kind 4 sends a Bundle to MediaSessionImpl.B, kind 5 sends MediaMetadata to
        // PlayerListener.p, and any other kind sends TrackSelectionParameters to PlayerListener.s.
        // Kind 0 therefore falls to the default branch here.
        switch (this.d) {
            case 4:
                MediaSessionImpl.B((Bundle) e, controllerCb, i);
                return;
            case 5:
                MediaSessionImpl.PlayerListener.p((MediaMetadata) e, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.s((TrackSelectionParameters) e, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.p((MediaSessionLegacyStub) e, controllerInfo);
    }
}
