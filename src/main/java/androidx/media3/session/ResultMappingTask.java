/*
 * As an AsyncFunction it maps a LibraryResult to a new future through
 * MediaLibraryServiceLegacyStub.n using the stored stub. As a RemoteSessionTask it passes a stored
 * SurfaceCallback and the session binder to SurfaceCallback.b.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ResultMappingTask implements MediaControllerImplBase.RemoteSessionTask, AsyncFunction {
    /**
     * Must be a MediaLibraryServiceLegacyStub for apply and a SurfaceCallback for run. No kind
     * field tells the two apart.
     */
    public final Object payload;

    public ResultMappingTask(Object obj) {
        this.payload = obj;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        return MediaLibraryServiceLegacyStub.n((MediaLibraryServiceLegacyStub) this.payload, (LibraryResult) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.SurfaceCallback.b((MediaControllerImplBase.SurfaceCallback) this.payload, iMediaSession, i);
    }
}
