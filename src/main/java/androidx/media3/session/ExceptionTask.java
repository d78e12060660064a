/*
 * Holds one object used by two roles with different types. As a remote controller task the object
 * must be a PlaybackException sent to a controller callback, and as a legacy session task it must
 * be the MediaSessionLegacyStub itself.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;

public final class ExceptionTask implements MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    public final Object target;

    public ExceptionTask(Object obj) {
        this.target = obj;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.g((PlaybackException) this.target, controllerCb, seq);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Because of this cast, a task built with an exception throws ClassCastException if used
        // in this role.
        MediaSessionLegacyStub.y((MediaSessionLegacyStub) this.target, controllerInfo);
    }
}
