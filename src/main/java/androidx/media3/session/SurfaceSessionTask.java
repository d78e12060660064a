/*
 * Queues a call to a remote session that carries a Surface. run forwards the controller, surface,
 * session binder and sequence number to t when kind is 0, and to D for any other kind.
 */
package androidx.media3.session;

import android.view.Surface;

public final class SurfaceSessionTask implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which call this task performs.
    public final int kind;
    public final MediaControllerImplBase controller;
    public final Surface surface;

    public SurfaceSessionTask(MediaControllerImplBase mediaControllerImplBase, Surface surface, int kind) {
        this.kind = kind;
        this.controller = mediaControllerImplBase;
        // The surface is kept by reference and passed on unchanged to whichever helper kind
        // selects.
        this.surface = surface;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        int kind = this.kind;
        Surface surface = this.surface;
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        switch (kind) {
            case 0:
                MediaControllerImplBase.t(mediaControllerImplBase, surface, iMediaSession, seq);
                return;
            default:
                MediaControllerImplBase.D(mediaControllerImplBase, surface, iMediaSession, seq);
                return;
        }
    }
}
