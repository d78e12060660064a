/*
 * Stores one payload whose type depends on the entry point. The player consumer passes
 * MediaMetadata to MediaSessionStub.K1. The session task takes LibraryParams, casts the session to
 * MediaLibrarySessionImpl and returns D1's result. The listener event takes a PlayerInfo or a
 * legacy ControllerInfo. Only the event switches on kind.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class i1_2 implements ListenerSet.Event, Consumer, MediaSessionStub.SessionTask {

    // Selects which call the dispatching method makes.
    public final int d;
    public final Object e;

    public i1_2(Object payload, int kind) {
        this.d = kind;
        this.e = payload;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        MediaSessionStub.K1((MediaMetadata) e, (PlayerWrapper) player);
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 sends a PlayerInfo to MediaControllerImplBase.o. Any other kind sends a legacy
        // ControllerInfo to MediaControllerImplLegacy.j.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.o((PlayerInfo) this.e, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.j((MediaControllerImplLegacy.ControllerInfo) this.e, (Player.Listener) listener);
                return;
        }
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.D1((MediaLibraryService.LibraryParams) e, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }
}
