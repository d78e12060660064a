/*
 * Wraps a controller and a boolean so that a call to a remote session can be queued and run later
 * with the session binder and a sequence number. The kind field picks one of two static helpers on
 * MediaControllerImplBase.
 */
package androidx.media3.session;

public final class BooleanControllerTask implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which call this task performs.
    public final int kind;
    public final MediaControllerImplBase controller;
    public final boolean flag;

    public BooleanControllerTask(MediaControllerImplBase mediaControllerImplBase, boolean flag, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
        this.flag = flag;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        int kind = this.kind;
        boolean flag = this.flag;
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        // Only 0 is tested: kind 0 goes to V0, and any other value, such as 1 or 5, falls through
        // to z0.
        switch (kind) {
            case 0:
                MediaControllerImplBase.V0(mediaControllerImplBase, flag, iMediaSession, seq);
                return;
            default:
                MediaControllerImplBase.z0(mediaControllerImplBase, flag, iMediaSession, seq);
                return;
        }
    }
}
