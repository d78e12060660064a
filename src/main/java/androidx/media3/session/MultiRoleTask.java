/*
 * Fills four roles in one object, and only the Consumer role reads kind. As a Consumer it acts on
 * a PlayerWrapper, as a Bundleable creator it rebuilds a SessionResult, as a controller task it
 * reports a rendered first frame, and as a media item task it forwards the player, controller and
 * list to F1.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class MultiRoleTask implements MediaControllerStub.ControllerTask, MediaSessionStub.MediaItemPlayerTask, Consumer, Bundleable.Creator {
    // Selects which player action accept performs.
    public final int kind;

    public MultiRoleTask(int kind) {
        this.kind = kind;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        // Only kind 2 takes the W1 path; every other value, 0 or 1 for example, calls prepare on
        // the player.
        switch (kind) {
            case 2:
                MediaSessionStub.W1(playerWrapper);
                return;
            default:
                playerWrapper.prepare();
                return;
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return SessionResult.fromBundle(bundle);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        mediaControllerImplBase.onRenderedFirstFrame();
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.F1(playerWrapper, controllerInfo, list);
    }
}
