/*
 * Serves one controller in two roles. As an iteration-finished event it passes each
 * Player.Listener and the accompanying FlagSet to x0, and as a remote session task it passes the
 * session binder and sequence number to F0.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class IterationFinishedDispatcher implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent {

    public final MediaControllerImplBase controller;

    public IterationFinishedDispatcher(MediaControllerImplBase mediaControllerImplBase) {
        this.controller = mediaControllerImplBase;
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // ListenerSet supplies the flags of the events sent during the finished iteration.
        MediaControllerImplBase.x0(this.controller, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        MediaControllerImplBase.F0(this.controller, iMediaSession, seq);
    }
}
