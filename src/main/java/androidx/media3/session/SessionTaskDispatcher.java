/*
 * One class with two uses. Built with a kind, it acts as a Consumer that forwards a target, an
 * argument and the incoming listener to one of three helpers. Built from a String and library
 * params, it acts as a session task for a library session.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class SessionTaskDispatcher implements Consumer, MediaSessionStub.SessionTask {
    // Selects which call this task performs.
    public final int kind;
    public final Object target;
    public final Object argument;

    public SessionTaskDispatcher(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        // Kind 0 needs a MediaBrowserImplLegacy$2 and a String, kind 1 a controller and
        // SessionCommands, and any other value a legacy controller and its ControllerInfo.
        switch (kind) {
            case 0:
                MediaBrowserImplLegacy$2.b((MediaBrowserImplLegacy$2) target, (String) argument, (MediaBrowser.Listener) obj);
                return;
            case 1:
                MediaControllerImplBase.N((MediaControllerImplBase) target, (SessionCommands) argument, (MediaController.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.d((MediaControllerImplLegacy) target, (MediaControllerImplLegacy.ControllerInfo) argument, (MediaController.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Reads the fields as the two-argument constructor stores them: argument as the String and
        // target as the params. The session is cast to MediaLibrarySessionImpl, so a plain session
        // throws ClassCastException.
        return MediaSessionStub.R0((String) this.argument, (MediaLibraryService.LibraryParams) this.target, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
    }

    /**
     * Stores the String in argument and the params in target, the layout run reads, and fixes kind
     * at 3.
     */
    public SessionTaskDispatcher(String str, MediaLibraryService.LibraryParams libraryParams) {
        this.kind = 3;
        this.argument = str;
        this.target = libraryParams;
    }
}
