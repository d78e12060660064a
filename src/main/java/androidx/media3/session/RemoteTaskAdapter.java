/*
 * Holds one payload whose type depends on the interface called. It may be a SurfaceCallback passed
 * with the session binder to SurfaceCallback.d, MediaMetadata sent to each ControllerCb through
 * MediaSessionImpl.PlayerListener.h, or a Consumer applied with a PlayerWrapper and controller
 * through MediaSessionStub.f1.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Consumer;

public final class RemoteTaskAdapter implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.ControllerPlayerTask {
    /**
     * There is no kind field, so the caller chooses the role by which run overload it calls. The
     * payload must match that choice or the cast fails.
     */
    public final Object payload;

    public RemoteTaskAdapter(Object obj) {
        this.payload = obj;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.SurfaceCallback.d((MediaControllerImplBase.SurfaceCallback) this.payload, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.h((MediaMetadata) this.payload, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.f1((Consumer) this.payload, playerWrapper, controllerInfo);
    }
}
