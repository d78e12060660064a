package androidx.media3.session;

/**
 * Remote session task for one controller that carries an int and uses an action value to select
 * between two helpers. Each helper gets the controller, the stored int, the binder and the
 * caller's int.
 */
public final class w2_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int d;
    public final MediaControllerImplBase e;
    public final int f;

    /**
     * Same argument pattern as the listener event holder: the action goes to d and the index to f,
     * despite (index, action) parameter order.
     */
    public w2_2(MediaControllerImplBase mediaControllerImplBase, int index, int action) {
        this.d = action;
        this.e = mediaControllerImplBase;
        this.f = index;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Action 0 calls w0; any other action, for example 1, calls T0.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.w0(this.e, this.f, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.T0(this.e, this.f, iMediaSession, i);
                return;
        }
    }
}
