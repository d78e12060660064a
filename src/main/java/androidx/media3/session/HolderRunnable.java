/*
 * Defers one of four calls, each taking a target and one argument whose types depend on kind. run
 * casts both and forwards them to a static helper.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.m_2;

public final class HolderRunnable implements Runnable {

    // Selects which call this task performs.
    public final int kind;
    public final Object target;
    public final Object argument;

    public HolderRunnable(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // Kind 0 passes a holder and a controller to Builder.a, kind 1 a controller and a
            // ControllerTask to K0, and kind 2 an m_2 and a MediaBrowserServiceCompat.Result to p.
            // Any other value passes a session and a controller info to y.
            case 0:
                MediaController.Builder.a((MediaControllerHolder) target, (MediaController) argument);
                return;
            case 1:
                MediaControllerStub.K0((MediaControllerImplBase) target, (MediaControllerStub.ControllerTask) argument);
                return;
            case 2:
                MediaLibraryServiceLegacyStub.p((m_2) target, (MediaBrowserServiceCompat.Result) argument);
                return;
            default:
                MediaSessionImpl.y((MediaSessionImpl) target, (MediaSession.ControllerInfo) argument);
                return;
        }
    }
}
