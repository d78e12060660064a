package androidx.media3.session;

/**
 * Carries a float with an untyped owner for two task interfaces. The controller-side run treats
 * the owner as a MediaControllerImplBase, and the legacy run treats it as a
 * MediaSessionLegacyStub; both pass the float unchanged.
 */
public final class w1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    public final Object e;
    public final float d;

    /**
     * The float is kept exactly as given; no range is checked here.
     */
    public w1_2(Object target, float volume) {
        this.e = target;
        this.d = volume;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.E((MediaControllerImplBase) this.e, this.d, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // The float is passed before the ControllerInfo; the controller path passes it before the
        // binder.
        MediaSessionLegacyStub.e((MediaSessionLegacyStub) this.e, this.d, controllerInfo);
    }
}
