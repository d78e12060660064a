package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

/**
 * A target object e and an action d back four task interfaces. Only the session run switches on
 * the action. The controller, remote controller and legacy methods ignore it and cast e to the
 * type they need, so e's runtime type determines which method is safe.
 */
public final class u0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    public final int d;
    public final Object e;

    /**
     * Arguments arrive as (target, action), while the fields are set action first.
     */
    public u0_2(Object target, int action) {
        this.d = action;
        this.e = target;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        int action = this.d;
        Object target = this.e;
        // Action 3 treats e as a ControllerPlayerTask and calls A1. Any other action, for example
        // 0, treats e as a MediaItem and calls y1.
        switch (action) {
            case 3:
                return MediaSessionStub.A1((MediaSessionStub.ControllerPlayerTask) target, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.y1((MediaItem) target, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // The action is ignored; e must be the controller.
        MediaControllerImplBase.b((MediaControllerImplBase) this.e, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Here e must be a Bundle, which is then given to MediaSessionImpl.D with the callback and
        // int.
        MediaSessionImpl.D((Bundle) this.e, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // e must be the legacy stub; the action is not used.
        MediaSessionLegacyStub.t((MediaSessionLegacyStub) this.e, controllerInfo);
    }
}
