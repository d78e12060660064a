/*
 * Holds two untyped values and reuses them across three callback interfaces. Each method casts the
 * pair to different types, so an instance works only in the role whose types its two values match.
 */
package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class y0 implements ListenerSet.Event, Consumer, MediaControllerStub.ControllerTask {
    public final Object d;
    public final Object e;

    public y0(Object first, Object second) {
        this.d = first;
        this.e = second;
    }

    @Override
    public void accept(Object obj) {
        // As a consumer the argument must be a MediaController.Listener, while the stored pair
        // supplies the controller and the PendingIntent.
        MediaControllerImplBase.h((MediaControllerImplBase) this.d, (PendingIntent) this.e, (MediaController.Listener) obj);
    }

    @Override
    public void invoke(Object obj) {
        // As a listener event the pair must be a PlayerInfo and a boxed Integer.
        MediaControllerImplBase.X((PlayerInfo) this.d, (Integer) this.e, (Player.Listener) obj);
    }

    @Override
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.F0((SessionCommands) this.d, (Player.Commands) this.e, mediaControllerImplBase);
    }
}
