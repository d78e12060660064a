/*
 * Both entry points pass the int straight through, so it is an argument and not a selector. The
 * Consumer sends a ControllerInfo, the int and the received future to MediaSessionStub.l1. The
 * media-item task sends the stub, the int and its arguments to o1.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import java.util.List;

public final class e7_2 implements Consumer, MediaSessionStub.MediaItemPlayerTask {

    public final Object e;
    public final int d;

    public e7_2(Object payload, int kind) {
        this.e = payload;
        this.d = kind;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object future) {
        MediaSessionStub.l1((MediaSession.ControllerInfo) e, d, (com.google.common.util.concurrent.m_2) future);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.o1((MediaSessionStub) e, d, playerWrapper, controllerInfo, list);
    }
}
