/*
 * Runnable pairing two untyped values with a variant that chooses which static helper receives
 * them once it runs.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

public final class z3_2 implements Runnable {
    public final int d;
    public final Object e;
    public final Object f;

    public z3_2(int variant, Object first, Object second) {
        this.d = variant;
        this.e = first;
        this.f = second;
    }

    @Override
    public void run() {
        int variant = this.d;
        Object second = this.f;
        Object first = this.e;
        // Variant 0 needs an object from com.google.common.util.concurrent and a
        // MediaBrowserServiceCompat result; any other value needs a MediaSessionImpl and a
        // ControllerInfo, otherwise the casts throw.
        switch (variant) {
            case 0:
                MediaLibraryServiceLegacyStub.q((com.google.common.util.concurrent.m_2) first,
                        (MediaBrowserServiceCompat.Result) second);
                break;
            default:
                MediaSessionImpl.g((MediaSessionImpl) first, (MediaSession.ControllerInfo) second);
                break;
        }
    }
}
