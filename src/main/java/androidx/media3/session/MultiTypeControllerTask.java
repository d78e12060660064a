/*
 * Fills three callback roles from one owner and argument pair. As a Consumer it passes a session
 * stub, a controller and a PlayerWrapper to MediaSessionStub.J1. As a RemoteSessionTask it sends
 * PlaybackParameters for a base controller to MediaControllerImplBase.x. As a RemoteControllerTask
 * it uses kind to pick the call made for each ControllerCb.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;

public final class MultiTypeControllerTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, Consumer {
    /**
     * Only run(ControllerCb, int) reads this. 1 sends a SessionCommand and a Bundle to
     * MediaSessionImpl.C. Any other value, for example 0, sends SessionCommands and
     * Player.Commands to MediaSessionImpl.f.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public MultiTypeControllerTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Here owner must be a MediaSessionStub and argument a ControllerInfo. run(IMediaSession,
        // int) instead needs a MediaControllerImplBase and PlaybackParameters.
        MediaSessionStub.J1((MediaSessionStub) this.owner, (MediaSession.ControllerInfo) this.argument, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.x((MediaControllerImplBase) this.owner, (PlaybackParameters) this.argument, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        int i2 = this.kind;
        Object obj = this.argument;
        Object obj2 = this.owner;
        switch (i2) {
            case 1:
                MediaSessionImpl.C((SessionCommand) obj2, (Bundle) obj, controllerCb, i);
                return;
            default:
                MediaSessionImpl.f((SessionCommands) obj2, (Player.Commands) obj, controllerCb, i);
                return;
        }
    }
}
