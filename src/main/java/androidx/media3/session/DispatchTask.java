/*
 * One stored object and a kind serve three roles, and the object must have the type that the
 * chosen role casts it to. As a listener event it notifies a Player.Listener, as a remote session
 * task it sends a request with a binder and sequence number, and as a remote controller task it
 * delivers PlaybackParameters to a controller callback.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class DispatchTask implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask {
    // Selects which call this task performs.
    public final int kind;
    public final Object target;

    public DispatchTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 treats target as a PlayerInfo; any other kind treats it as a legacy
        // ControllerInfo.
        switch (kind) {
            case 0:
                MediaControllerImplBase.s0((PlayerInfo) target, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.w((MediaControllerImplLegacy.ControllerInfo) target, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        int kind = this.kind;
        Object obj = this.target;
        // Here kind 1, not 0, is the explicit case, and target must then be the controller itself;
        // every other kind, 0 included, expects a SurfaceCallback.
        switch (kind) {
            case 1:
                MediaControllerImplBase.W((MediaControllerImplBase) obj, iMediaSession, seq);
                return;
            default:
                MediaControllerImplBase.SurfaceCallback.c((MediaControllerImplBase.SurfaceCallback) obj, iMediaSession, seq);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        // This role ignores kind and always casts target to PlaybackParameters.
        MediaSessionImpl.PlayerListener.m((PlaybackParameters) this.target, controllerCb, seq);
    }
}
