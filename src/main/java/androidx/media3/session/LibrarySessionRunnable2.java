/*
 * Defers one call on a session. Kind 0 forwards the session with an m_2 argument to the library
 * session helper O; any other kind forwards it with a ControllerInfo to z.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.m_2;

public final class LibrarySessionRunnable2 implements Runnable {
    // Selects which call this task performs.
    public final int kind;
    public final MediaSessionImpl session;
    public final Object argument;

    public LibrarySessionRunnable2(MediaSessionImpl mediaSessionImpl, Object obj, int kind) {
        this.kind = kind;
        this.session = mediaSessionImpl;
        this.argument = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        MediaSessionImpl mediaSessionImpl = this.session;
        Object obj = this.argument;
        switch (kind) {
            case 0:
                // Because of this cast, kind 0 must only be used with a library session; a plain
                // MediaSessionImpl throws ClassCastException here.
                MediaLibrarySessionImpl.O((MediaLibrarySessionImpl) mediaSessionImpl, (m_2) obj);
                return;
            default:
                MediaSessionImpl.z(mediaSessionImpl, (MediaSession.ControllerInfo) obj);
                return;
        }
    }
}
