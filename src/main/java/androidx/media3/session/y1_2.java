/*
 * Remote-session task that binds a controller and a variant; each run passes the controller, the
 * session interface and the int argument to one of two static helpers.
 */
package androidx.media3.session;

public final class y1_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int d;
    public final MediaControllerImplBase e;

    public y1_2(MediaControllerImplBase mediaControllerImplBase, int variant) {
        this.d = variant;
        this.e = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        // Variant 0 chooses the first helper; any other value chooses the second.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.c0(this.e, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.r(this.e, iMediaSession, i);
                return;
        }
    }
}
