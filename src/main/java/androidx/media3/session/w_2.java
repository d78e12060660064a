/*
 * Packs one target object and a variant number into a callback that can serve as a listener event,
 * a remote-session task or a session task. Each method casts the target to the type its chosen
 * branch expects, so the variant given at construction must match the target's real type or a
 * ClassCastException follows at call time.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class w_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event,
        MediaSessionStub.SessionTask {
    public final int d;
    public final Object e;

    public w_2(Object target, int variant) {
        this.d = variant;
        this.e = target;
    }

    @Override
    public void invoke(Object obj) {
        int variant = this.d;
        Object target = this.e;
        Player.Listener listener = (Player.Listener) obj;
        // Variant 1 expects a PlayerInfo and 2 a MediaMetadata; 0 and any other value expect a
        // legacy ControllerInfo.
        switch (variant) {
            case 1:
                MediaControllerImplBase.e((PlayerInfo) target, listener);
                break;
            case 2:
                MediaControllerImplBase.U((MediaMetadata) target, listener);
                break;
            default:
                MediaControllerImplLegacy.e((MediaControllerImplLegacy.ControllerInfo) target, listener);
                break;
        }
    }

    @Override
    public void run(IMediaSession iMediaSession, int i) {
        int variant = this.d;
        Object target = this.e;
        // Variant 0 treats the target as the controller itself; every other value treats it as a
        // SurfaceCallback.
        switch (variant) {
            case 0:
                MediaControllerImplBase.q((MediaControllerImplBase) target, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.SurfaceCallback.a((MediaControllerImplBase.SurfaceCallback) target, iMediaSession, i);
                break;
        }
    }

    @Override
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The variant is ignored here: the target is always cast to a SessionTask and passed on
        // with the call's arguments, and the helper's result is returned to the caller.
        return MediaSessionStub.n1((MediaSessionStub.SessionTask) this.e, mediaSessionImpl, controllerInfo, i);
    }
}
