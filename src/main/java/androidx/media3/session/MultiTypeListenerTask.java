/*
 * As a Consumer it notifies one MediaController.Listener through a method that kind chooses. As a
 * SessionTask it passes a stored SessionTask and a MediaItemsWithStartPositionPlayerTask to
 * MediaSessionStub.s1 and returns that call's result. Owner and argument change meaning with the
 * role and with kind.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

public final class MultiTypeListenerTask implements Consumer, MediaSessionStub.SessionTask {
    /**
     * Only accept reads this. 0 sends a base controller and a Bundle to
     * MediaControllerImplBase.O0. 1 sends a legacy controller and its ControllerInfo to
     * MediaControllerImplLegacy.n. Any other value sends a ControllerCompatCallback and a Bundle
     * to its b method.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public MultiTypeListenerTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.argument;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                MediaControllerImplBase.O0((MediaControllerImplBase) obj3, (Bundle) obj2, (MediaController.Listener) obj);
                return;
            case 1:
                MediaControllerImplLegacy.n((MediaControllerImplLegacy) obj3, (MediaControllerImplLegacy.ControllerInfo) obj2, (MediaController.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) obj3, (Bundle) obj2, (MediaController.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Here owner must be a SessionTask and argument a MediaItemsWithStartPositionPlayerTask,
        // whatever kind holds.
        return MediaSessionStub.s1((MediaSessionStub.SessionTask) this.owner, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.argument, mediaSessionImpl, controllerInfo, i);
    }
}
