/*
 * Deferred teardown: variant 0 releases a MediaController, any other value quits a HandlerThread,
 * and the stored object must match the chosen branch.
 */
package androidx.media3.session;

import android.os.HandlerThread;

public final class z2_2 implements Runnable {
    public final int d;
    public final Object e;

    public z2_2(Object target, int variant) {
        this.d = variant;
        this.e = target;
    }

    @Override
    public void run() {
        int variant = this.d;
        Object obj = this.e;
        switch (variant) {
            case 0:
                ((MediaController) obj).release();
                break;
            // HandlerThread.quit drops any messages still queued on the thread's looper, unlike
            // quitSafely.
            default:
                ((HandlerThread) obj).quit();
                break;
        }
    }
}
