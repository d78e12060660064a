/*
 * Chooses one of four outcomes by kind, each passing the two stored objects to a single static
 * method. Kind 0 sends a MediaControllerImplLegacy and a MediaSessionCompat.Token to y. Kind 1
 * sends a MediaSessionImpl and a ControllerInfo to MediaSessionImpl.h. Kind 2 sends a legacy
 * SessionTask and a ControllerInfo to MediaSessionLegacyStub.l. Any other kind sends a
 * MediaSessionStub and an IMediaController to E0.
 */
package androidx.media3.session;

import android.support.v4.media.session.MediaSessionCompat;

public final class j3_2 implements Runnable {

    // Selects which call the dispatching method makes.
    public final int d;
    public final Object e;
    public final Object f;

    public j3_2(int kind, Object payload, Object second) {
        this.d = kind;
        this.e = payload;
        this.f = second;
    }

    @Override
    public final void run() {
        int kind = this.d;
        Object second = this.f;
        Object payload = this.e;
        switch (kind) {
            case 0:
                MediaControllerImplLegacy.y((MediaControllerImplLegacy) payload, (MediaSessionCompat.Token) second);
                return;
            case 1:
                MediaSessionImpl.h((MediaSessionImpl) payload, (MediaSession.ControllerInfo) second);
                return;
            case 2:
                MediaSessionLegacyStub.l((MediaSessionLegacyStub.SessionTask) payload, (MediaSession.ControllerInfo) second);
                return;
            default:
                MediaSessionStub.E0((MediaSessionStub) payload, (IMediaController) second);
                return;
        }
    }
}
