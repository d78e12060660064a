/*
 * Binds a target object and an int into two task shapes: as a player task the target must be a
 * MediaSessionStub, as a remote-session task a MediaControllerImplBase; either way the int is
 * passed through unchanged.
 */
package androidx.media3.session;

public final class y_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.ControllerPlayerTask {
    public final Object e;
    public final int d;

    public y_2(Object target, int value) {
        this.e = target;
        this.d = value;
    }

    @Override
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.L0((MediaSessionStub) this.e, this.d, playerWrapper, controllerInfo);
    }

    @Override
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.H0((MediaControllerImplBase) this.e, this.d, iMediaSession, i);
    }
}
