/*
 * Carries a list of items and a boolean to a session-side handler. run forwards them, with the
 * session, the calling controller and the sequence number, to m1 and returns whatever m1 returns.
 */
package androidx.media3.session;

import collection.ItemList;

import java.util.List;

public final class ListSessionTask implements MediaSessionStub.SessionTask {
    public final boolean flag;

    public final List items;

    public ListSessionTask(ItemList itemList, boolean flag) {
        this.items = itemList;
        this.flag = flag;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        return MediaSessionStub.m1(this.items, this.flag, mediaSessionImpl, controllerInfo, seq);
    }
}
