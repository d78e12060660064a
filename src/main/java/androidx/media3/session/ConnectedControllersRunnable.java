/*
 * Delays one of two calls until run. Kind 0 passes a ConnectedControllersManager, two
 * AtomicBooleans and a controller record to ConnectedControllersManager.a. Kind 1 passes a
 * session, a controller, a media-item task and an item list to MediaSessionStub.U1. The four
 * Object fields are shared slots whose meaning depends on which constructor set kind, so run casts
 * them back in that constructor's layout.
 */
package androidx.media3.session;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectedControllersRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object flagOrTask;
    public final Object recordOrItems;
    /**
     * Holds the second AtomicBoolean when kind is 0 and the ControllerInfo when kind is 1.
     */
    public final Object flagOrController;

    public ConnectedControllersRunnable(ConnectedControllersManager manager, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord record, AtomicBoolean atomicBoolean2) {
        this.kind = 0;
        this.owner = manager;
        this.flagOrTask = atomicBoolean;
        this.recordOrItems = record;
        this.flagOrController = atomicBoolean2;
    }

    /**
     * The task goes into flagOrTask and the controller into flagOrController, which matches the
     * casts in the default branch of run.
     */
    public ConnectedControllersRunnable(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, MediaSessionStub.MediaItemPlayerTask task, List list) {
        this.kind = 1;
        this.owner = mediaSessionImpl;
        this.flagOrTask = task;
        this.flagOrController = controllerInfo;
        this.recordOrItems = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.recordOrItems;
        Object obj2 = this.flagOrController;
        Object obj3 = this.flagOrTask;
        Object obj4 = this.owner;
        // All fields are final, and each constructor sets kind together with the slots, so each
        // branch's casts match the objects that constructor stored.
        switch (i) {
            case 0:
                ConnectedControllersManager.a((ConnectedControllersManager) obj4, (AtomicBoolean) obj3, (ConnectedControllersManager.ConnectedControllerRecord) obj, (AtomicBoolean) obj2);
                return;
            default:
                MediaSessionStub.U1((MediaSessionImpl) obj4, (MediaSession.ControllerInfo) obj2, (MediaSessionStub.MediaItemPlayerTask) obj3, (List) obj);
                return;
        }
    }
}
