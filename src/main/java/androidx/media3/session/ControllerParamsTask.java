/*
 * Carries an object, an int and a Bundleable for one of two calls. As a ControllerTask it treats
 * them as a String, an int and LibraryParams for a MediaBrowserImplBase, and calls
 * MediaControllerStub.N0. As a RemoteSessionTask it treats them as a controller, an int and a
 * MediaItem, and passes them with the session binder to MediaControllerImplBase.Q0.
 */
package androidx.media3.session;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;

public final class ControllerParamsTask implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask {
    /**
     * Must be a String when run(MediaControllerImplBase) is called and a MediaControllerImplBase
     * when run(IMediaSession, int) is called.
     */
    public final Object payload;
    /**
     * Passed through unchanged to whichever call runs.
     */
    public final int value;
    public final Bundleable bundleable;

    public ControllerParamsTask(Object obj, int i, Bundleable bundleable) {
        this.payload = obj;
        this.value = i;
        this.bundleable = bundleable;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.N0((String) this.payload, this.value, (MediaLibraryService.LibraryParams) this.bundleable, (MediaBrowserImplBase) mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.Q0((MediaControllerImplBase) this.payload, this.value, (MediaItem) this.bundleable, iMediaSession, i);
    }
}
