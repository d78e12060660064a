/*
 * Holds a session, a payload and a kind. Kind 0 needs the session to be a MediaLibrarySessionImpl
 * and the payload an m_2 future for MediaLibrarySessionImpl.M. Any other kind passes the session
 * and a ControllerInfo to MediaSessionImpl.t.
 */
package androidx.media3.session;

public final class k4_2 implements Runnable {

    // Selects which call the dispatching method makes.
    public final int d;
    public final MediaSessionImpl e;
    public final Object f;

    public k4_2(MediaSessionImpl session, Object payload, int kind) {
        this.d = kind;
        this.e = session;
        this.f = payload;
    }

    @Override
    public final void run() {
        switch (this.d) {
            case 0:
                MediaLibrarySessionImpl.M((MediaLibrarySessionImpl) this.e, (com.google.common.util.concurrent.m_2) this.f);
                return;
            default:
                MediaSessionImpl.t(this.e, (MediaSession.ControllerInfo) this.f);
                return;
        }
    }
}
