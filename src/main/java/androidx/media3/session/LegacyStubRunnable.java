/*
 * Delays one of two calls on an owner and an argument. Kind 0 passes a ListenableFuture and a
 * ResultReceiver to MediaSessionLegacyStub.f. Other kinds pass a MediaSessionStub and a
 * ControllerInfo to MediaSessionStub.V0.
 */
package androidx.media3.session;

import android.os.ResultReceiver;

import com.google.common.util.concurrent.ListenableFuture;

public final class LegacyStubRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    /**
     * Callers must pass objects that match kind. A mismatch shows up only as a ClassCastException
     * when run executes.
     */
    public LegacyStubRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                MediaSessionLegacyStub.f((ListenableFuture) obj2, (ResultReceiver) obj);
                return;
            default:
                MediaSessionStub.V0((MediaSessionStub) obj2, (MediaSession.ControllerInfo) obj);
                return;
        }
    }
}
