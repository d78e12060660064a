package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * A Runnable that holds an m_2 in e plus three untyped values, with an action d fixed by whichever
 * constructor was used. Action 0 runs MediaNotificationManager.a with a manager, a controller
 * listener and a session. Action 1 runs MediaSessionStub.p1 with a session impl, a p_2 and a
 * Consumer. The m_2 from e goes to both helpers.
 */
public final class v4_2 implements Runnable {
    public final int d;
    public final com.google.common.util.concurrent.m_2 e;
    public final Object g;
    /**
     * f always holds the owner: the notification manager for action 0, the session impl for action
     * 1.
     */
    public final Object f;
    public final Object h;

    /**
     * Fixes the action at 0; g takes the controller listener and h the session.
     */
    public v4_2(MediaNotificationManager mediaNotificationManager, com.google.common.util.concurrent.m_2 future, MediaNotificationManager.MediaControllerListener mediaControllerListener, MediaSession mediaSession) {
        this.d = 0;
        this.f = mediaNotificationManager;
        this.e = future;
        this.g = mediaControllerListener;
        this.h = mediaSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.d;
        com.google.common.util.concurrent.m_2 future = this.e;
        Object third = this.h;
        Object second = this.g;
        Object first = this.f;
        // Any action other than 0 takes the p1 path, so values are cast as a MediaSessionImpl, a
        // p_2 and a Consumer.
        switch (action) {
            case 0:
                MediaNotificationManager.a((MediaNotificationManager) first, future, (MediaNotificationManager.MediaControllerListener) second, (MediaSession) third);
                return;
            default:
                // The m_2 is passed last here but second in the action 0 call.
                MediaSessionStub.p1((MediaSessionImpl) first, (com.google.common.util.concurrent.p_2) second, (Consumer) third, future);
                return;
        }
    }

    /**
     * Fixes the action at 1. g takes the p_2, h the Consumer and e the m_2, matching the default
     * branch of run.
     */
    public v4_2(MediaSessionImpl mediaSessionImpl, com.google.common.util.concurrent.p_2 pendingFuture, Consumer consumer, com.google.common.util.concurrent.m_2 future) {
        this.d = 1;
        this.f = mediaSessionImpl;
        this.g = pendingFuture;
        this.h = consumer;
        this.e = future;
    }
}
