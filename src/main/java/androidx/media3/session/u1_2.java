package androidx.media3.session;

/**
 * Pairs an int with an untyped object for three task interfaces, and every method passes d along
 * to its helper. The (index, PlayerWrapper) constructor fits the remote controller task. The
 * general (target, index) constructor can supply a controller or a legacy stub for the other two.
 */
public final class u1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    public final int d;
    public final Object e;

    /**
     * Stores the PlayerWrapper as an Object; run(ControllerCb, int) casts it back.
     */
    public u1_2(int index, PlayerWrapper playerWrapper) {
        this.d = index;
        this.e = playerWrapper;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // e must be a MediaControllerImplBase, so this path requires the (target, index)
        // constructor.
        MediaControllerImplBase.J0((MediaControllerImplBase) this.e, this.d, iMediaSession, i);
    }

    /**
     * Takes the object first, which is the reverse of the PlayerWrapper constructor; both put the
     * int in d.
     */
    public u1_2(Object target, int index) {
        this.e = target;
        this.d = index;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // The int is passed before the PlayerWrapper here, unlike the other helpers, which take
        // the owner first.
        MediaSessionImpl.PlayerListener.o(this.d, (PlayerWrapper) this.e, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // e must be the legacy stub and d is passed after the ControllerInfo.
        MediaSessionLegacyStub.c((MediaSessionLegacyStub) this.e, controllerInfo, this.d);
    }
}
