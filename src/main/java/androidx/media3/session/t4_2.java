package androidx.media3.session;

import common.NotificationData;

/**
 * Captures a notification manager, a session, notification data, a notification callback and a
 * boolean, so that they can be passed on later as one Runnable. run hands all five, unchanged, to
 * MediaNotificationManager.b.
 */
public final class t4_2 implements Runnable {
    public final MediaNotification.Provider.Callback g;
    public final boolean h;
    public final NotificationData f;
    public final MediaNotificationManager d;
    public final MediaSession e;

    /**
     * The callback parameter is typed as the concrete s4_2 but is kept only as the Callback
     * interface.
     */
    public t4_2(MediaNotificationManager mediaNotificationManager, MediaSession mediaSession, NotificationData notificationData, s4_2 callback, boolean flag) {
        this.d = mediaNotificationManager;
        this.e = mediaSession;
        this.f = notificationData;
        this.g = callback;
        this.h = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The call order d, e, f, g, h differs from the order the fields are declared in; the
        // helper's parameter order follows the constructor's.
        MediaNotificationManager.b(this.d, this.e, this.f, this.g, this.h);
    }
}
