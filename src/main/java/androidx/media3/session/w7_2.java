/*
 * One class stands in for four unrelated callback interfaces. Only the PlayerWrapper consumer
 * reads the variant, while the media-item task, the Bundle creator and the notification-id
 * provider each forward straight to one fixed static method.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class w7_2 implements Consumer, MediaSessionStub.MediaItemPlayerTask, Bundleable.Creator,
        DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int d;

    public w7_2(int variant) {
        this.d = variant;
    }

    @Override
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.D0(playerWrapper, controllerInfo, list);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return SessionTokenImplBase.fromBundle(bundle);
    }

    @Override
    public final int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.a(mediaSession);
    }

    @Override
    public final void accept(Object obj) {
        int variant = this.d;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        // Variant 0 empties the player's media item list directly; every other value hands the
        // player to a static helper instead.
        switch (variant) {
            case 0:
                playerWrapper.clearMediaItems();
                break;
            default:
                MediaSessionStub.I1(playerWrapper);
                break;
        }
    }
}
