package androidx.media3.session;

import java.util.List;

/**
 * One untyped target and one int go with three task interfaces. Every method passes the int d
 * unchanged to its helper and casts e to a different owner type: a controller, a legacy stub or a
 * MediaSessionStub. Which one e holds decides which method can be called.
 */
public final class t2_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.MediaItemPlayerTask {
    public final int d;
    public final Object e;

    /**
     * Arguments arrive as (target, index); the int is stored in d, and no method changes it.
     */
    public t2_2(Object target, int index) {
        this.e = target;
        this.d = index;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.b0((MediaControllerImplBase) this.e, this.d, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Unlike the other two methods, the int is passed after the ControllerInfo here.
        MediaSessionLegacyStub.s((MediaSessionLegacyStub) this.e, controllerInfo, this.d);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        // The player, the controller info and the list come from the caller, and d is inserted
        // before them.
        MediaSessionStub.H1((MediaSessionStub) this.e, this.d, playerWrapper, controllerInfo, list);
    }
}
