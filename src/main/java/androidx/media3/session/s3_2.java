package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.Timeline;

/**
 * Pairs an int with one object and exposes two task interfaces. Each constructor matches one task.
 * The (index, PendingIntent) form feeds the controller task, and the (Timeline, index) form feeds
 * the remote controller task, which passes the int after the Timeline.
 */
public final class s3_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final int d;
    public final Object e;

    /**
     * The PendingIntent is stored untyped in e; run(MediaControllerImplBase) casts it back.
     */
    public s3_2(int index, PendingIntent pendingIntent) {
        this.d = index;
        this.e = pendingIntent;
    }

    /**
     * The argument order is reversed compared with the other constructor, but d still gets the int
     * and e the object.
     */
    public s3_2(Timeline timeline, int index) {
        this.e = timeline;
        this.d = index;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Casting e to PendingIntent fails if this instance was built with a Timeline.
        MediaControllerStub.L0(this.d, (PendingIntent) this.e, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Casting e to Timeline fails if this instance was built with a PendingIntent.
        MediaSessionImpl.PlayerListener.e((Timeline) this.e, this.d, controllerCb, i);
    }
}
