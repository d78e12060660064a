package androidx.media3.session;

/**
 * Captures a controller, a library session, a media id and library params. When apply receives a
 * LibraryResult, it forwards all four with that result to
 * MediaLibraryService.MediaLibrarySession.Callback.b and returns the m_2 that call produces.
 */
public final class u3_2 implements com.google.common.util.concurrent.c_2 {
    public final MediaSession.ControllerInfo d;
    public final String f;
    public final MediaLibraryService.LibraryParams g;
    public final MediaLibraryService.MediaLibrarySession e;

    /**
     * The session is the first argument but is stored in e, while the controller info goes to d;
     * the helper call follows d, e, f, g.
     */
    public u3_2(MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String mediaId, MediaLibraryService.LibraryParams libraryParams) {
        this.d = controllerInfo;
        this.e = mediaLibrarySession;
        this.f = mediaId;
        this.g = libraryParams;
    }

    @Override // com.google.common.util.concurrent.c_2
    public final com.google.common.util.concurrent.m_2 apply(Object result) {
        // The incoming result must be a LibraryResult or the cast throws ClassCastException.
        return MediaLibraryService.MediaLibrarySession.Callback.b(this.d, this.e, this.f, this.g, (LibraryResult) result);
    }
}
