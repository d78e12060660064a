package androidx.media3.session;

import java.util.List;

/**
 * Captures a controller, an index and a list of items. When a session binder becomes available, it
 * forwards these with the binder and int to MediaControllerImplBase.r0.
 */
public final class v_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase d;
    public final int e;
    public final List f;

    /**
     * The parameters come in (index, items, controller) order, but the helper receives them as
     * (controller, index, items).
     */
    public v_2(int index, List items, MediaControllerImplBase mediaControllerImplBase) {
        this.d = mediaControllerImplBase;
        this.e = index;
        this.f = items;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.r0(this.d, this.e, this.f, iMediaSession, i);
    }
}
