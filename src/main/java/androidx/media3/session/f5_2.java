/*
 * Either passes a MediaSessionImpl to MediaSessionImpl.n or releases a SequencedFutureManager,
 * chosen by the kind.
 */
package androidx.media3.session;

public final class f5_2 implements Runnable {

    // Selects which call the dispatching method makes.
    public final int d;
    public final Object e;

    public f5_2(Object payload, int kind) {
        this.d = kind;
        this.e = payload;
    }

    @Override
    public final void run() {
        // Kind 0 needs a MediaSessionImpl payload. Any other kind needs a SequencedFutureManager,
        // or the cast throws.
        switch (this.d) {
            case 0:
                MediaSessionImpl.n((MediaSessionImpl) this.e);
                return;
            default:
                ((SequencedFutureManager) this.e).release();
                return;
        }
    }
}
