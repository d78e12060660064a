/*
 * Holds one Bundle and delivers it in two roles: to a controller implementation through
 * ControllerTask, and to a session-side controller callback with a sequence number through
 * RemoteControllerTask.
 */
package androidx.media3.session;

import android.os.Bundle;

public final class BundleTask implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final Bundle bundle;

    public BundleTask(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.J(this.bundle, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.m(this.bundle, controllerCb, seq);
    }
}
