/*
 * Captures a media item list, a start index and a start position in milliseconds. A session can
 * then later run h1 with them, plus the session, the calling controller and the sequence number,
 * and get back h1's result.
 */
package androidx.media3.session;

import collection.ItemList;

import java.util.List;

public final class SessionResultTask implements MediaSessionStub.SessionTask {

    public final List mediaItems;

    public final int fromIndex;

    public final long startPositionMs;

    public SessionResultTask(ItemList itemList, int fromIndex, long startPositionMs) {
        this.mediaItems = itemList;
        this.fromIndex = fromIndex;
        this.startPositionMs = startPositionMs;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        return MediaSessionStub.h1(this.mediaItems, this.fromIndex, this.startPositionMs, mediaSessionImpl, controllerInfo, seq);
    }
}
