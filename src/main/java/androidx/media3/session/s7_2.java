package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

/**
 * Has no state, so one instance can be shared freely. Its three roles are unrelated: accept seeks
 * the player to the next media item, fromBundle rebuilds a LibraryResult, and run applies media
 * items with their start position.
 */
public final class s7_2 implements MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer, Bundleable.Creator {
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        ((PlayerWrapper) player).seekToNextMediaItem();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Delegates to LibraryResult.fromUnknownBundle, so the bundle is read as a LibraryResult
        // whose value type is not known in advance.
        return LibraryResult.fromUnknownBundle(bundle);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        // Identical to the task in the other stateless and mode-based helpers here; it depends
        // only on its arguments.
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
