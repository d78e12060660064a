package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Stateless object with two roles. As an event, it calls onRenderedFirstFrame on each
 * Player.Listener. As a task, it applies media items with their start position to the player.
 */
public final class v7_2 implements MediaSessionStub.MediaItemsWithStartPositionPlayerTask, ListenerSet.Event {
    /**
     * Takes no arguments from the event, so every listener receives the same callback with nothing
     * attached.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    /**
     * Same task as in the other media-items helpers; it depends only on its arguments.
     */
    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
