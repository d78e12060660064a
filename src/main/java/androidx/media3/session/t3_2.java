package androidx.media3.session;

import android.os.Bundle;

/**
 * Holds an int and two untyped values, with one constructor for each task it implements. The
 * (commandCode, SessionCommand, Bundle) form feeds the controller task. The (String, commandCode,
 * LibraryParams) form feeds the remote controller task. Calling the other task's run casts the
 * wrong types and throws.
 */
public final class t3_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final Object e;
    public final int d;
    public final Object f;

    /**
     * e takes the SessionCommand and f the Bundle, matching the casts in
     * run(MediaControllerImplBase).
     */
    public t3_2(int commandCode, SessionCommand sessionCommand, Bundle bundle) {
        this.d = commandCode;
        this.e = sessionCommand;
        this.f = bundle;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // The command code comes first, then the SessionCommand and the Bundle, and finally the
        // controller implementation.
        MediaControllerStub.J0(this.d, (SessionCommand) this.e, (Bundle) this.f, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Here e must be a String and f a LibraryParams, which only the second constructor stores.
        MediaLibrarySessionImpl.K((String) this.e, this.d, (MediaLibraryService.LibraryParams) this.f, controllerCb, i);
    }

    /**
     * Reuses the same three fields as the first constructor, with e holding a String id instead of
     * a SessionCommand.
     */
    public t3_2(String id, int commandCode, MediaLibraryService.LibraryParams libraryParams) {
        this.e = id;
        this.d = commandCode;
        this.f = libraryParams;
    }
}
