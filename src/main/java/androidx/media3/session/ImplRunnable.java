/*
 * Defers one of three calls that each take three objects; kind decides which helper runs and what
 * types target, subject and argument must have.
 */
package androidx.media3.session;

public final class ImplRunnable implements Runnable {

    // Selects which call this task performs.
    public final int kind;
    public final Object target;
    public final Object subject;
    public final Object argument;

    /**
     * Fixes kind to 1, the branch that needs exactly these types. The controller info comes first
     * here but is kept in subject, and case 1 passes it first again to x.
     */
    public ImplRunnable(MediaSession.ControllerInfo controllerInfo, MediaSessionImpl mediaSessionImpl, Runnable runnable) {
        this.kind = 1;
        this.target = mediaSessionImpl;
        this.argument = runnable;
        this.subject = controllerInfo;
    }

    /**
     * The caller must pick a kind and object types that match a branch below; any mismatch throws
     * ClassCastException only later, inside run.
     */
    public ImplRunnable(Object target, Object subject, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object subject = this.subject;
        Object target = this.target;
        switch (kind) {
            // Kind 0 expects a library session, a controller info and a String; kind 1 a session,
            // a controller info and a Runnable; any other value a service, a notification manager
            // and a session.
            case 0:
                MediaLibrarySessionImpl.H((MediaLibrarySessionImpl) target, (MediaSession.ControllerInfo) subject, (String) argument);
                return;
            case 1:
                MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) target;
                Runnable runnable = (Runnable) argument;
                MediaSessionImpl.x((MediaSession.ControllerInfo) subject, mediaSessionImpl, runnable);
                return;
            default:
                MediaSessionService.d((MediaSessionService) target, (MediaNotificationManager) subject, (MediaSession) argument);
                return;
        }
    }
}
