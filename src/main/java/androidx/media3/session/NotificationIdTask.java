/*
 * Holds one int used in two roles. As a notification id provider it gets the id for a session from
 * Builder.b, and as a remote controller task it sends the int to a controller callback.
 */
package androidx.media3.session;

public final class NotificationIdTask implements MediaSessionImpl.RemoteControllerTask, DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int value;

    public NotificationIdTask(int value) {
        this.value = value;
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public final int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.b(this.value, mediaSession);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.r(this.value, controllerCb, seq);
    }
}
