/*
 * Carries one int into two callback shapes, a per-controller session task and a PlayerWrapper
 * consumer, each passing that int plus its own arguments to a static helper.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class w5_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int d;

    public w5_2(int value) {
        this.d = value;
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.b(this.d, controllerCb, i);
    }

    @Override
    public void accept(Object obj) {
        MediaSessionStub.Q0(this.d, (PlayerWrapper) obj);
    }
}
