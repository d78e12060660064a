package androidx.media3.session;

/**
 * Captures a notification manager, an int and a session. Each later notification change is
 * forwarded to MediaNotificationManager.c with these three values followed by the new
 * notification.
 */
public final class s4_2 implements MediaNotification.Provider.Callback {
    public final MediaNotificationManager a;
    /**
     * Fixed at construction, so every notification reported through this callback is paired with
     * the same number.
     */
    public final int b;
    public final MediaSession c;

    public s4_2(MediaNotificationManager mediaNotificationManager, int startId, MediaSession mediaSession) {
        this.a = mediaNotificationManager;
        this.b = startId;
        this.c = mediaSession;
    }

    @Override // androidx.media3.session.MediaNotification.Provider.Callback
    public final void onNotificationChanged(MediaNotification mediaNotification) {
        MediaNotificationManager.c(this.a, this.b, this.c, mediaNotification);
    }
}
