/*
 * One target object and a variant serve three callback roles: a listener event, a controller
 * remote-session task and a legacy-session task. Each role casts the target differently, so an
 * instance works only in the roles that match the target's type.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class z0_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event,
        MediaSessionLegacyStub.SessionTask {
    public final int d;
    public final Object e;

    public z0_2(Object target, int variant) {
        this.d = variant;
        this.e = target;
    }

    @Override
    public void invoke(Object obj) {
        int variant = this.d;
        Object target = this.e;
        Player.Listener listener = (Player.Listener) obj;
        // Variant 1 treats the target as a PlayerInfo; 0 and every other value treat it as a
        // PlaybackException.
        switch (variant) {
            case 1:
                MediaControllerImplBase.B((PlayerInfo) target, listener);
                break;
            default:
                MediaControllerImplBase.g((PlaybackException) target, listener);
                break;
        }
    }

    @Override
    public void run(IMediaSession iMediaSession, int i) {
        // The variant is ignored here and in the legacy task below; only the target's type decides
        // whether the cast succeeds.
        MediaControllerImplBase.e1((MediaControllerImplBase) this.e, iMediaSession, i);
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.z((MediaSessionLegacyStub) this.e, controllerInfo);
    }
}
