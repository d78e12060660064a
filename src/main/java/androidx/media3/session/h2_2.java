package androidx.media3.session;

/**
 * Chooses one of three outcomes by kind. Kind 0 passes a MediaControllerImplBase to b1. Kind 1
 * passes a MediaControllerImplLegacy to x. Any other kind calls release on a MediaController.
 */
public final class h2_2 implements Runnable {

    // Selects which call the dispatching method makes.
    public final int d;
    public final Object e;

    public h2_2(Object payload, int kind) {
        this.d = kind;
        this.e = payload;
    }

    @Override
    public final void run() {
        switch (this.d) {
            case 0:
                MediaControllerImplBase.b1((MediaControllerImplBase) this.e);
                return;
            case 1:
                MediaControllerImplLegacy.x((MediaControllerImplLegacy) this.e);
                return;
            default:
                ((MediaController) this.e).release();
                return;
        }
    }
}
