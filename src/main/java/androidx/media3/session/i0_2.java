/*
 * Carries two values and an int for one of two uses, set by which constructor is called. The
 * PositionInfo constructor prepares the remote controller task, which passes both positions and
 * the int to PlayerListener.d. The controller constructor prepares the remote session task, which
 * passes the controller, int and MediaItem to H. The int is always an argument here, never a
 * selector.
 */
package androidx.media3.session;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

public final class i0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask {

    public final Object e;
    public final Bundleable f;
    public final int d;

    /**
     * Use with the remote controller task only; the other run method would fail casting a
     * PositionInfo to a controller.
     */
    public i0_2(Player.PositionInfo positionInfo, Player.PositionInfo secondPositionInfo, int kind) {
        this.e = positionInfo;
        this.f = secondPositionInfo;
        this.d = kind;
    }

    /**
     * Use with the remote session task only; its run casts the first field back to
     * MediaControllerImplBase.
     */
    public i0_2(MediaControllerImplBase controller, int kind, MediaItem mediaItem) {
        this.e = controller;
        this.d = kind;
        this.f = mediaItem;
    }

    @Override
    public final void run(IMediaSession session, int i) {
        MediaControllerImplBase payload = (MediaControllerImplBase) this.e;
        MediaItem second = (MediaItem) this.f;
        MediaControllerImplBase.H(payload, this.d, second, session, i);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.d((Player.PositionInfo) this.e, (Player.PositionInfo) this.f, this.d, controllerCb, i);
    }
}
