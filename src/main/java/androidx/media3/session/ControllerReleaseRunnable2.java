/*
 * Releases the stored MediaController when run, so that the release can be handed to a thread or
 * executor instead of being done inline.
 */
package androidx.media3.session;

public final class ControllerReleaseRunnable2 implements Runnable {

    public final int kind;
    public final MediaController controller;

    public ControllerReleaseRunnable2(MediaController mediaController, int kind) {
        this.kind = kind;
        this.controller = mediaController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        MediaController mediaController = this.controller;
        mediaController.release();
    }
}
