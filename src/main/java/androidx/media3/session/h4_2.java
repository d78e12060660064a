/*
 * Chooses one of two outcomes by kind. Kind 0 passes a BrowserLegacyCb and a List to its static a.
 * Any other kind passes a MediaLibrarySessionImpl and an m_2 future to MediaLibrarySessionImpl.F.
 */
package androidx.media3.session;

import java.util.List;

public final class h4_2 implements Runnable {

    // Selects which call the dispatching method makes.
    public final int d;
    public final Object e;
    public final Object f;

    public h4_2(int kind, Object payload, Object second) {
        this.d = kind;
        this.e = payload;
        this.f = second;
    }

    @Override
    public final void run() {
        // The fields are copied to locals before the switch. The casts inside throw
        // ClassCastException if the payload types do not match the kind.
        int kind = this.d;
        Object second = this.f;
        Object payload = this.e;
        switch (kind) {
            case 0:
                MediaLibraryServiceLegacyStub.BrowserLegacyCb.a((MediaLibraryServiceLegacyStub.BrowserLegacyCb) payload, (List) second);
                return;
            default:
                MediaLibrarySessionImpl.F((MediaLibrarySessionImpl) payload, (com.google.common.util.concurrent.m_2) second);
                return;
        }
    }
}
