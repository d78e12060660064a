/*
 * Chooses one of three outcomes by kind. Kind 0 passes a MediaSessionImpl and a ControllerInfo to
 * MediaSessionImpl.s. Kind 1 passes a MediaSessionLegacyStub and a PlayerWrapper to
 * MediaSessionLegacyStub.g. Any other kind passes a Consumer and a MediaBrowser.Listener to
 * MediaBrowser.b.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class i5_2 implements Runnable {

    // Selects which call the dispatching method makes.
    public final int d;
    public final Object e;
    public final Object f;

    public i5_2(int kind, Object payload, Object second) {
        this.d = kind;
        this.e = payload;
        this.f = second;
    }

    @Override
    public final void run() {
        // Both fields are read once into locals. Their runtime types must match the kind or the
        // cast throws.
        int kind = this.d;
        Object second = this.f;
        Object payload = this.e;
        switch (kind) {
            case 0:
                MediaSessionImpl.s((MediaSessionImpl) payload, (MediaSession.ControllerInfo) second);
                return;
            case 1:
                MediaSessionLegacyStub.g((MediaSessionLegacyStub) payload, (PlayerWrapper) second);
                return;
            default:
                MediaBrowser.b((Consumer) payload, (MediaBrowser.Listener) second);
                return;
        }
    }
}
