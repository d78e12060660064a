/*
 * Queues an argument-free call to a remote session for one controller. run forwards the
 * controller, the session binder and the sequence number to one of four static helpers picked by
 * kind.
 */
package androidx.media3.session;

public final class ControllerSessionTask implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which call this task performs.
    public final int kind;
    /**
     * Passed as the first argument to each of the four helpers below.
     */
    public final MediaControllerImplBase controller;

    public ControllerSessionTask(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        // Kinds 0, 1 and 2 map to C0, S and h0; any other value, for example 3, reaches a.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.C0(mediaControllerImplBase, iMediaSession, seq);
                return;
            case 1:
                MediaControllerImplBase.S(mediaControllerImplBase, iMediaSession, seq);
                return;
            case 2:
                MediaControllerImplBase.h0(mediaControllerImplBase, iMediaSession, seq);
                return;
            default:
                MediaControllerImplBase.a(mediaControllerImplBase, iMediaSession, seq);
                return;
        }
    }
}
