/*
 * Queues an argument-free call to a remote session for one controller. When run, it receives the
 * session binder and a sequence number and forwards them, with the controller, to one of three
 * static helpers chosen by kind.
 */
package androidx.media3.session;

public final class ControllerCommandTask implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which call this task performs.
    public final int kind;
    public final MediaControllerImplBase controller;

    public ControllerCommandTask(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        int kind = this.kind;
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        // Kinds 0 and 1 select v0 and C; every other value, for example 2 or -1, goes to K0.
        switch (kind) {
            case 0:
                MediaControllerImplBase.v0(mediaControllerImplBase, iMediaSession, seq);
                return;
            case 1:
                MediaControllerImplBase.C(mediaControllerImplBase, iMediaSession, seq);
                return;
            default:
                MediaControllerImplBase.K0(mediaControllerImplBase, iMediaSession, seq);
                return;
        }
    }
}
