package androidx.media3.session;

import android.content.Intent;

/**
 * A Runnable that carries an action and two untyped values. It dispatches to one of three helpers,
 * and each helper expects those values to have different types. The two-argument constructor fixes
 * the action at 1.
 */
public final class v3_2 implements Runnable {
    public final int d;
    public final Object f;
    public final Object e;

    /**
     * first is stored in e and second in f; run passes them in the order each helper expects.
     */
    public v3_2(int action, Object first, Object second) {
        this.d = action;
        this.e = first;
        this.f = second;
    }

    /**
     * The session is stored in f and the p_2 in e, which matches what case 1 of run casts them to.
     */
    public v3_2(MediaSessionImpl mediaSessionImpl, com.google.common.util.concurrent.p_2 future) {
        this.d = 1;
        this.f = mediaSessionImpl;
        this.e = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.d;
        Object second = this.f;
        Object first = this.e;
        // Action 0 passes e as a p_2 and f as an m_2. Action 1 passes f as the MediaSessionImpl
        // and e as the p_2. Any other action, for example 2, passes e as a MediaSessionImpl and f
        // as an Intent.
        switch (action) {
            case 0:
                MediaLibraryServiceLegacyStub.h((com.google.common.util.concurrent.p_2) first, (com.google.common.util.concurrent.m_2) second);
                return;
            case 1:
                MediaSessionImpl.w((MediaSessionImpl) second, (com.google.common.util.concurrent.p_2) first);
                return;
            default:
                MediaSessionService.b((MediaSessionImpl) first, (Intent) second);
                return;
        }
    }
}
