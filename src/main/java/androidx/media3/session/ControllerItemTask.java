/*
 * Pairs a controller with one payload and uses them in two ways. As a Consumer it hands a legacy
 * controller, its ControllerInfo and each MediaController.Listener to MediaControllerImplLegacy.i.
 * As a RemoteSessionTask it passes a base controller, a MediaItem, the session binder and the int
 * argument to MediaControllerImplBase.u.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

public final class ControllerItemTask implements MediaControllerImplBase.RemoteSessionTask, Consumer {
    public final MediaController.MediaControllerImpl controller;
    /**
     * Its type must fit the path taken: a MediaControllerImplLegacy.ControllerInfo for accept and
     * a MediaItem for run. Otherwise the cast throws ClassCastException.
     */
    public final Object payload;

    public ControllerItemTask(MediaController.MediaControllerImpl mediaControllerImpl, Object obj) {
        this.controller = mediaControllerImpl;
        this.payload = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaControllerImplLegacy.i((MediaControllerImplLegacy) this.controller, (MediaControllerImplLegacy.ControllerInfo) this.payload, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.u((MediaControllerImplBase) this.controller, (MediaItem) this.payload, iMediaSession, i);
    }
}
