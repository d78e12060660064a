/*
 * The two stored objects change type with the entry point. The remote session task reads them as a
 * MediaControllerImplBase and a MediaItem for m0. The remote controller task reads them as two
 * PlayerWrapper values for MediaSessionImpl.a.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class f2_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask {

    public final Object d;
    public final Object e;

    public f2_2(Object payload, Object second) {
        this.d = payload;
        this.e = second;
    }

    @Override
    public final void run(IMediaSession session, int i) {
        MediaControllerImplBase.m0((MediaControllerImplBase) d, (MediaItem) e, session, i);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.a((PlayerWrapper) d, (PlayerWrapper) e, controllerCb, i);
    }
}
