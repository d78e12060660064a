/*
 * Wraps one payload for three dispatch roles, chosen by the interface used and by kind. As a
 * ListenerSet.Event it hands each Player.Listener to a MediaControllerImplBase method that fits
 * the payload type. As a RemoteControllerTask it passes a ControllerEvent and each ControllerCb to
 * MediaSessionImpl.u. As a SessionTask it returns the result of a MediaSessionStub call for a List
 * or a String payload.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import events.ControllerEvent;

import java.util.List;

public final class MultiTypeListenerEvent implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    /**
     * invoke reads this as 0 for PlaybackParameters, 1 for PlayerInfo, 2 for PlaybackException,
     * and the controller itself for any other value. The SessionTask run reads 5 as a List and
     * anything else as a String. The RemoteControllerTask run ignores it.
     */
    public final int kind;
    public final Object payload;

    public MultiTypeListenerEvent(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                PlaybackParameters playbackParameters = (PlaybackParameters) obj2;
                Player.Listener listener = (Player.Listener) obj;
                MediaControllerImplBase.k1(playbackParameters, listener);
                return;
            case 1:
                PlayerInfo playerInfo = (PlayerInfo) obj2;
                Player.Listener listener2 = (Player.Listener) obj;
                MediaControllerImplBase.W0(playerInfo, listener2);
                return;
            case 2:
                PlaybackException playbackException = (PlaybackException) obj2;
                Player.Listener listener3 = (Player.Listener) obj;
                MediaControllerImplBase.Q(playbackException, listener3);
                return;
            // Any kind other than 0, 1 or 2 lands here, so the payload must then be a
            // MediaControllerImplBase.
            default:
                MediaControllerImplBase mediaControllerImplBase = (MediaControllerImplBase) obj2;
                Player.Listener listener4 = (Player.Listener) obj;
                MediaControllerImplBase.R(mediaControllerImplBase, listener4);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // The payload must be a ControllerEvent here, whatever kind holds.
        MediaSessionImpl.u((ControllerEvent) this.payload, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        int i2 = this.kind;
        Object obj = this.payload;
        switch (i2) {
            // For example, kind 5 treats the payload as a List of items.
            case 5:
                return MediaSessionStub.N0((List) obj, mediaSessionImpl, controllerInfo, i);
            default:
                // The session must be a MediaLibrarySessionImpl on this branch. A plain
                // MediaSessionImpl fails the cast.
                return MediaSessionStub.j1((String) obj, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }
}
