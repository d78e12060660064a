/*
 * Executor that runs each task through a stored Handler, with the variant choosing the route.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class x4_2 implements Executor {
    public final int d;
    public final Handler e;

    public x4_2(int variant, Handler handler) {
        this.d = variant;
        this.e = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        int variant = this.d;
        Handler handler = this.e;
        // Variant 0 passes the handler and task to a notification-manager helper; any other value
        // posts the task to the handler's queue, so it runs later on that handler's looper thread
        // rather than the caller's.
        switch (variant) {
            case 0:
                MediaNotificationManager.d(handler, runnable);
                break;
            default:
                handler.post(runnable);
                break;
        }
    }
}
