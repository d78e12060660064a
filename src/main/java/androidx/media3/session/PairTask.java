/*
 * Holds two objects whose types depend on which of three roles is used, so the creator must supply
 * the pair that the chosen role casts to.
 */
package androidx.media3.session;

import android.support.v4.media.MediaDescriptionCompat;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PairTask implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionLegacyStub.SessionTask {

    public final Object first;

    public final Object second;

    public PairTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // In the listener event role, first is a MediaItem and second an Integer.
        MediaControllerImplBase.U0((MediaItem) this.first, (Integer) this.second, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // In the controller task role, first is a PlayerInfo and second its BundlingExclusions.
        MediaControllerStub.G0((PlayerInfo) this.first, (PlayerInfo.BundlingExclusions) this.second, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // In the legacy session task role, first is the MediaSessionLegacyStub and second a
        // MediaDescriptionCompat.
        MediaSessionLegacyStub.q((MediaSessionLegacyStub) this.first, (MediaDescriptionCompat) this.second, controllerInfo);
    }
}
