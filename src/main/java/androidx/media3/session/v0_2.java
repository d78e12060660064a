package androidx.media3.session;

/**
 * Remote session task for one controller that selects between two helpers with an action value.
 * Each helper gets the controller, the IMediaSession binder and the int supplied by the caller.
 */
public final class v0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int d;
    public final MediaControllerImplBase e;

    public v0_2(MediaControllerImplBase mediaControllerImplBase, int action) {
        this.d = action;
        this.e = mediaControllerImplBase;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Action 0 calls I; any other action, for example 1, calls M.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.I(this.e, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.M(this.e, iMediaSession, i);
                return;
        }
    }
}
