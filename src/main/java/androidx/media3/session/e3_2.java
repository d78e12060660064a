/*
 * Lets one object serve as a listener event, a controller task, a remote controller task, a player
 * consumer or a session task, each forwarding the single stored payload to a static session or
 * controller method. Each method casts the payload without a check, so its real type must match
 * the entry point the creator means to use. A mismatch shows up as ClassCastException only when
 * the task runs. Only the two switching methods read the kind.
 */
package androidx.media3.session;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class e3_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, Consumer, MediaSessionStub.SessionTask {

    // Selects which call the dispatching methods make.
    public final int d;
    public final Object e;

    public e3_2(Object payload, int kind) {
        this.d = kind;
        this.e = payload;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        // Ignores the kind; the payload must be PlaybackParameters.
        MediaSessionStub.B1((PlaybackParameters) e, (PlayerWrapper) player);
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 reads the payload as a legacy ControllerInfo. Any other kind reads it as a
        // PlaybackException.
        switch (this.d) {
            case 0:
                MediaControllerImplLegacy.v((MediaControllerImplLegacy.ControllerInfo) this.e, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.l((PlaybackException) this.e, (Player.Listener) listener);
                return;
        }
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.G0((String) this.e, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase controller) {
        MediaControllerStub.O0((ConnectionState) this.e, controller);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Only kind 3 treats the payload as Player.Commands for MediaSessionImpl.l. Every other
        // kind, 0 included, treats it as DeviceInfo.
        switch (this.d) {
            case 3:
                MediaSessionImpl.l((Player.Commands) this.e, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.v((DeviceInfo) this.e, controllerCb, i);
                return;
        }
    }
}
