/*
 * Holds a single float and applies it to the PlayerWrapper it receives through MediaSessionStub.Q1
 * or I0.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class f7_2 implements Consumer {

    // Selects which call the dispatching method makes.
    public final int d;
    public final float e;

    public f7_2(float value, int kind) {
        this.d = kind;
        this.e = value;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        // Kind 0 calls Q1. Any other value calls I0, and both get the same float.
        switch (this.d) {
            case 0:
                MediaSessionStub.Q1(this.e, (PlayerWrapper) player);
                return;
            default:
                MediaSessionStub.I0(this.e, (PlayerWrapper) player);
                return;
        }
    }
}
