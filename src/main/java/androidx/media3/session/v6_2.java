package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

/**
 * A seek direction chooses whether accept seeks the player forward or back. fromBundle rebuilds a
 * SessionPositionInfo, and run applies media items with their start position. Both of those ignore
 * the direction, so every instance behaves the same for them.
 */
public final class v6_2 implements Consumer, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Bundleable.Creator {
    public final int d;

    public v6_2(int seekDirection) {
        this.d = seekDirection;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        // Direction 0 seeks forward; any other value, for example 1, seeks back.
        switch (this.d) {
            case 0:
                ((PlayerWrapper) player).seekForward();
                return;
            default:
                ((PlayerWrapper) player).seekBack();
                return;
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Delegates to SessionPositionInfo.fromBundle, so the bundle is read as a
        // SessionPositionInfo.
        return SessionPositionInfo.fromBundle(bundle);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        // Does not use d.
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
