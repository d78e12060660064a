/*
 * Holds a future, a payload and a kind. Kind 0 casts the future to MediaControllerHolder and
 * passes it with a MediaBrowser to MediaBrowser.Builder.a. Any other kind casts it to the p_2
 * future type and passes it with a List to MediaLibraryServiceLegacyStub.b.
 */
package androidx.media3.session;

import java.util.List;

public final class j_2 implements Runnable {

    // Selects which call the dispatching method makes.
    public final int d;
    /**
     * Declared with the a_2 type, so each branch narrows it by cast, and the object must be the
     * subtype its kind expects.
     */
    public final com.google.common.util.concurrent.a_2 e;
    public final Object f;

    public j_2(com.google.common.util.concurrent.a_2 future, Object payload, int kind) {
        this.d = kind;
        this.e = future;
        this.f = payload;
    }

    @Override
    public final void run() {
        int kind = this.d;
        Object payload = this.f;
        com.google.common.util.concurrent.a_2 future = this.e;
        switch (kind) {
            case 0:
                MediaBrowser.Builder.a((MediaControllerHolder) future, (MediaBrowser) payload);
                return;
            default:
                MediaLibraryServiceLegacyStub.b((com.google.common.util.concurrent.p_2) future, (List) payload);
                return;
        }
    }
}
