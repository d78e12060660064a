/*
 * Has no kind field, so the stored object's type follows the entry point. It is a
 * PlaybackException for the listener event, a PendingIntent for the remote controller task, and a
 * MediaSessionLegacyStub for the legacy session task. Each is passed with the call's arguments to
 * a single static method.
 */
package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class i3_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {

    public final Object d;

    public i3_2(Object payload) {
        this.d = payload;
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.t((PlaybackException) d, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.c((PendingIntent) d, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.h((MediaSessionLegacyStub) d, controllerInfo);
    }
}
