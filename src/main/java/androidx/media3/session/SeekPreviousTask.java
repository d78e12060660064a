/*
 * Serves three roles and keeps no state. As a Consumer it calls seekToPrevious on the given
 * PlayerWrapper, as a Bundleable creator it rebuilds a SessionToken, and as a remote controller
 * task it reports a rendered first frame.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class SeekPreviousTask implements MediaSessionImpl.RemoteControllerTask, Consumer, Bundleable.Creator {
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((PlayerWrapper) obj).seekToPrevious();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return SessionToken.fromBundle(bundle);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        // A RemoteException from the callback is not caught here and passes on to the caller.
        controllerCb.onRenderedFirstFrame(seq);
    }
}
