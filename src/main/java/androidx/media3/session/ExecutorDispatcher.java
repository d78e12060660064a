/*
 * Adapts two scheduling targets to Executor: kind 0 gives each runnable to a
 * MediaLibrarySessionImpl helper, and any other kind posts it to an Android Handler.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements Executor {

    // Selects how runnables are dispatched.
    public final int kind;
    public final Object target;

    public ExecutorDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                MediaLibrarySessionImpl.N((MediaLibrarySessionImpl) obj, runnable);
                return;
            default:
                ((Handler) obj).post(runnable);
                return;
        }
    }
}
