/*
 * Binds a boolean and a variant selector into a Consumer that, when handed a PlayerWrapper, passes
 * the boolean and the player to one of two static helpers.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class w6_2 implements Consumer {
    public final int d;
    public final boolean e;

    public w6_2(boolean flag, int variant) {
        this.d = variant;
        this.e = flag;
    }

    @Override
    public void accept(Object obj) {
        int variant = this.d;
        boolean flag = this.e;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        // Variant 0 picks the first helper; any other value, not just 1, falls through to the
        // second.
        switch (variant) {
            case 0:
                MediaSessionStub.K0(flag, playerWrapper);
                break;
            default:
                MediaSessionStub.g1(flag, playerWrapper);
                break;
        }
    }
}
