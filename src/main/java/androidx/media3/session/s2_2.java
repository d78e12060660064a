package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

/**
 * Wraps an int mode and two untyped values, subject in e and argument in f, behind three callback
 * interfaces. Only the session-side run reads the mode: it picks one of two MediaSessionStub
 * helpers. accept and the controller-side run ignore the mode and cast the fields to fixed types,
 * so a given instance suits only the callback its constructor arguments were chosen for.
 */
public final class s2_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask, Consumer {
    public final int d;
    public final Object f;
    public final Object e;

    /**
     * The subject goes to e and the argument to f, which is the reverse of the order the fields
     * are declared in.
     */
    public s2_2(int mode, Object subject, Object argument) {
        this.d = mode;
        this.e = subject;
        this.f = argument;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        // Reads e as the MediaSessionStub and f as the TrackSelectionParameters; the player it
        // receives is passed along as the third argument.
        MediaSessionStub.V1((MediaSessionStub) this.e, (TrackSelectionParameters) this.f, (PlayerWrapper) player);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        int mode = this.d;
        Object argument = this.f;
        Object subject = this.e;
        // Mode 1 treats the subject as a String and the argument as a Rating and calls k1. Any
        // other mode, for example 0 or 2, treats them as a SessionCommand and a Bundle and calls
        // b1.
        switch (mode) {
            case 1:
                return MediaSessionStub.k1((String) subject, (Rating) argument, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.b1((SessionCommand) subject, (Bundle) argument, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // The mode is ignored here; e must hold the controller and f the MediaMetadata.
        MediaControllerImplBase.i((MediaControllerImplBase) this.e, (MediaMetadata) this.f, iMediaSession, i);
    }
}
