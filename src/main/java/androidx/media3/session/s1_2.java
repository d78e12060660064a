package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Holds three untyped values and gives them a type only when one of its two callbacks runs. As a
 * ListenerSet.Event they are two ControllerInfo values and an Integer. As a RemoteSessionTask they
 * are a controller, a SessionCommand and a Bundle. There is no selector field, so the types passed
 * to the constructor decide which callback can run without a ClassCastException.
 */
public final class s1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final Object d;
    public final Object f;
    public final Object e;

    /**
     * The values are stored in argument order as d, e and f, although the fields are declared as
     * d, f, e; both methods read them as d, e, f.
     */
    public s1_2(Object first, Object second, Object third) {
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // The third value is cast to Integer, so for this path it must be a boxed int, such as
        // Integer.valueOf(2), or null.
        MediaControllerImplLegacy.s((MediaControllerImplLegacy.ControllerInfo) this.d, (MediaControllerImplLegacy.ControllerInfo) this.e, (Integer) this.f, (Player.Listener) listener);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.M0((MediaControllerImplBase) this.d, (SessionCommand) this.e, (Bundle) this.f, iMediaSession, i);
    }
}
