/*
 * Either hands a MediaSessionImpl to MediaSessionImpl.b or releases a MediaController, depending
 * on the kind.
 */
package androidx.media3.session;

public final class e5_2 implements Runnable {

    // Selects which call the dispatching method makes.
    public final int d;
    public final Object e;

    public e5_2(Object payload, int kind) {
        this.d = kind;
        this.e = payload;
    }

    @Override
    public final void run() {
        // Kind 0 is the session case. Any other kind releases the controller.
        switch (this.d) {
            case 0:
                MediaSessionImpl.b((MediaSessionImpl) this.e);
                return;
            default:
                ((MediaController) this.e).release();
                return;
        }
    }
}
