/*
 * Carries one AudioAttributes value to two kinds of recipient. As a ListenerSet.Event it hands the
 * value to a controller-side Player.Listener, and as a RemoteControllerTask it hands it to a
 * session-side controller callback together with a sequence number.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class AudioAttributesDispatcher implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {

    public final AudioAttributes audioAttributes;

    public AudioAttributesDispatcher(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The listener arrives as Object, so anything other than a Player.Listener throws
        // ClassCastException here.
        MediaControllerImplBase.N0(this.audioAttributes, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.i(this.audioAttributes, controllerCb, seq);
    }
}
