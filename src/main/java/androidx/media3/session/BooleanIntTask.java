/*
 * Stores a boolean and an int so they can be delivered later to a controller callback, together
 * with the sequence number supplied at run time.
 */
package androidx.media3.session;

public final class BooleanIntTask implements MediaSessionImpl.RemoteControllerTask {
    public final boolean flag;

    public final int value;

    public BooleanIntTask(boolean flag, int value) {
        this.flag = flag;
        this.value = value;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        boolean flag = this.flag;
        // The argument order here puts value before flag, the reverse of the constructor.
        MediaSessionImpl.PlayerListener.q(this.value, flag, controllerCb, seq);
    }
}
