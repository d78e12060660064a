/*
 * Defers one of four calls, each taking a target and one argument whose types are set by kind. run
 * casts both and forwards them to a static helper.
 */
package androidx.media3.session;

public final class SessionRunnable implements Runnable {
    // Selects which call this task performs.
    public final int kind;
    public final Object target;
    public final Object argument;

    public SessionRunnable(int kind, Object obj, Object obj2) {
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
            // Kind 0 passes a holder and a controller to MediaControllerHolder.a, kind 1 a session
            // and a player to p, and kind 2 a session and a controller info to k. Any other value
            // passes a legacy stub and a player to d.
            case 0:
                MediaControllerHolder.a((MediaControllerHolder) target, (MediaController) argument);
                return;
            case 1:
                MediaSessionImpl.p((MediaSessionImpl) target, (PlayerWrapper) argument);
                return;
            case 2:
                MediaSessionImpl.k((MediaSessionImpl) target, (MediaSession.ControllerInfo) argument);
                return;
            default:
                MediaSessionLegacyStub.d((MediaSessionLegacyStub) target, (PlayerWrapper) argument);
                return;
        }
    }
}
