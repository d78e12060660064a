/*
 * Delays one of two calls that share a controller and a string. Kind 0 gives a legacy library stub
 * and a MediaBrowserServiceCompat.Result to MediaLibraryServiceLegacyStub.e. Kind 1 gives a
 * library session and a ListenableFuture to MediaLibrarySessionImpl.J. Each constructor fixes kind
 * and fills the same slots, so run can cast them back by kind.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class LegacyConnectRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final MediaSession.ControllerInfo controllerInfo;
    /**
     * Holds the browser Result when kind is 0 and the ListenableFuture when kind is 1.
     */
    public final Object resultTarget;
    public final String argument;

    public LegacyConnectRunnable(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, MediaSession.ControllerInfo controllerInfo, MediaBrowserServiceCompat.Result result, String str) {
        this.kind = 0;
        this.owner = mediaLibraryServiceLegacyStub;
        this.controllerInfo = controllerInfo;
        this.resultTarget = result;
        this.argument = str;
    }

    /**
     * Unlike the other constructor, this one takes the future before the controller. Callers must
     * use the overload that matches the call they want.
     */
    public LegacyConnectRunnable(MediaLibrarySessionImpl mediaLibrarySessionImpl, ListenableFuture future, MediaSession.ControllerInfo controllerInfo, String str) {
        this.kind = 1;
        this.owner = mediaLibrarySessionImpl;
        this.resultTarget = future;
        this.controllerInfo = controllerInfo;
        this.argument = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.argument;
        MediaSession.ControllerInfo controllerInfo = this.controllerInfo;
        Object obj = this.resultTarget;
        Object obj2 = this.owner;
        // Both branches pass controllerInfo and the string in the same positions, and only the
        // owner and target types differ.
        switch (i) {
            case 0:
                MediaLibraryServiceLegacyStub.e((MediaLibraryServiceLegacyStub) obj2, controllerInfo, (MediaBrowserServiceCompat.Result) obj, str);
                return;
            default:
                MediaLibrarySessionImpl.J((MediaLibrarySessionImpl) obj2, (ListenableFuture) obj, controllerInfo, str);
                return;
        }
    }
}
