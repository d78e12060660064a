/*
 * Chains an asynchronous step: apply receives the value of an earlier future, forwards it with the
 * stored session, controller and task to a MediaSessionStub method, and returns that method's
 * future. Kind 0 expects a MediaItemsWithStartPosition with a
 * MediaItemsWithStartPositionPlayerTask. Other kinds expect a List with a MediaItemPlayerTask.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ItemsFutureMapper implements AsyncFunction {
    /**
     * 0 routes to MediaSessionStub.X0, and any other value routes to MediaSessionStub.O1.
     */
    public final int kind;
    public final MediaSessionImpl session;
    public final MediaSession.ControllerInfo controllerInfo;
    /**
     * Must be the task type that matches kind, as the casts in apply show.
     */
    public final Object task;

    public ItemsFutureMapper(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, Object obj, int i) {
        this.kind = i;
        this.session = mediaSessionImpl;
        this.controllerInfo = controllerInfo;
        this.task = obj;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        int i = this.kind;
        MediaSession.ControllerInfo controllerInfo = this.controllerInfo;
        MediaSessionImpl mediaSessionImpl = this.session;
        Object obj2 = this.task;
        switch (i) {
            case 0:
                return MediaSessionStub.X0(mediaSessionImpl, controllerInfo, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) obj2, (MediaSession.MediaItemsWithStartPosition) obj);
            default:
                return MediaSessionStub.O1(mediaSessionImpl, controllerInfo, (MediaSessionStub.MediaItemPlayerTask) obj2, (List) obj);
        }
    }
}
