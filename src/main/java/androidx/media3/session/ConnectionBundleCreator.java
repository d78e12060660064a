/*
 * Acts as a Bundleable.Creator that rebuilds a ConnectionRequest when kind is 0 and a
 * SessionCommand for any other kind. As a ControllerTask it hands its controller to
 * MediaControllerStub.E0 whatever kind holds.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class ConnectionBundleCreator implements Bundleable.Creator, MediaControllerStub.ControllerTask {
    public final int kind;

    public ConnectionBundleCreator(int i) {
        this.kind = i;
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 0:
                return ConnectionRequest.fromBundle(bundle);
            default:
                return SessionCommand.fromBundle(bundle);
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.E0(mediaControllerImplBase);
    }
}
