/*
 * Delays a call that takes a session and a controller. Kind 0 goes to
 * ConnectedControllersManager.b, and every other kind goes to MediaSessionImpl.i, both with the
 * same two arguments.
 */
package androidx.media3.session;

public final class ControllerRemovalRunnable implements Runnable {
    /**
     * 0 selects ConnectedControllersManager.b. Any other value, for example 1, selects
     * MediaSessionImpl.i.
     */
    public final int kind;
    public final MediaSessionImpl session;
    public final MediaSession.ControllerInfo controllerInfo;

    public ControllerRemovalRunnable(MediaSessionImpl session, MediaSession.ControllerInfo controllerInfo, int i) {
        this.kind = i;
        this.session = session;
        this.controllerInfo = controllerInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        MediaSession.ControllerInfo controllerInfo = this.controllerInfo;
        MediaSessionImpl session = this.session;
        switch (i) {
            case 0:
                ConnectedControllersManager.b(session, controllerInfo);
                return;
            default:
                MediaSessionImpl.i(session, controllerInfo);
                return;
        }
    }
}
