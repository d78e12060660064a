package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * A single int command type chooses which player call accept makes. run ignores the field and
 * always applies the media items and start position through MediaUtils, so any instance can serve
 * as that task whatever its command type.
 */
public final class s6_2 implements MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer {
    public final int d;

    public s6_2(int commandType) {
        this.d = commandType;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        // Command type 1 seeks to the previous media item and 2 pauses. Any other value, for
        // example 0 or 3, stops the player.
        switch (this.d) {
            case 1:
                ((PlayerWrapper) player).seekToPreviousMediaItem();
                return;
            case 2:
                ((PlayerWrapper) player).pause();
                return;
            default:
                ((PlayerWrapper) player).stop();
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        // The command type plays no part here; every instance sets items the same way.
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
