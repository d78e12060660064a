/*
 * Runnable carrying three untyped values and a variant; when run it casts them to the argument
 * types of one of two static helpers and calls it.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class y3_2 implements Runnable {
    public final int d;
    public final Object e;
    public final Object f;
    public final Object g;

    public y3_2(Object first, Object second, Object third, int variant) {
        this.d = variant;
        this.e = first;
        this.f = second;
        this.g = third;
    }

    @Override
    public void run() {
        int variant = this.d;
        Object third = this.g;
        Object second = this.f;
        Object first = this.e;
        // Variant 0 expects two objects from com.google.common.util.concurrent and a MediaItem;
        // any other value expects a session, a media-items task and media items with a start
        // position, in that order, so any mismatch throws ClassCastException.
        switch (variant) {
            case 0:
                MediaLibraryServiceLegacyStub.c((com.google.common.util.concurrent.m_2) first,
                        (com.google.common.util.concurrent.p_2) second, (MediaItem) third);
                break;
            default:
                MediaSessionStub.e1((MediaSessionImpl) first, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) second, (MediaSession.MediaItemsWithStartPosition) third);
                break;
        }
    }
}
