/*
 * Combines five callback roles around one payload. As a Consumer it passes a Surface and a
 * PlayerWrapper to MediaSessionStub.U0. As a ListenerSet.Event it notifies each Player.Listener by
 * kind. As a SessionTask it returns the MediaSessionStub result for a Rating or a MediaItem. As an
 * IterationFinishedEvent it passes a legacy controller, a listener and the FlagSet to
 * MediaControllerImplLegacy.p. As a RemoteControllerTask it forwards a ControllerEvent to
 * MediaSessionImpl.r.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import events.ControllerEvent;

public final class MultiTypeSessionEvent implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, Consumer {
    /**
     * invoke(Object) reads 0 as TrackSelectionParameters, 1 as PlayerInfo, and any other value as
     * legacy ControllerInfo. The SessionTask run reads 5 as a Rating and any other value as a
     * MediaItem. The remaining roles ignore it. For example, kind 5 makes run call
     * MediaSessionStub.J.
     */
    public final int kind;
    public final Object payload;

    public MultiTypeSessionEvent(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSessionStub.U0((Surface) this.payload, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) payload;
                Player.Listener listener = (Player.Listener) obj;
                MediaControllerImplBase.G0(trackSelectionParameters, listener);
                return;
            case 1:
                MediaControllerImplBase.v((PlayerInfo) payload, (Player.Listener) obj);
                return;
            // Any kind other than 0 or 1 lands here, so the payload must be a
            // MediaControllerImplLegacy.ControllerInfo.
            default:
                MediaControllerImplLegacy.h((MediaControllerImplLegacy.ControllerInfo) payload, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 5:
                return MediaSessionStub.J((Rating) payload, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.R1((MediaItem) payload, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        MediaControllerImplLegacy.p((MediaControllerImplLegacy) this.payload, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // The payload must be a ControllerEvent here, whatever kind holds.
        MediaSessionImpl.r((ControllerEvent) this.payload, controllerCb, i);
    }
}
