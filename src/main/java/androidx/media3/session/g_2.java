/*
 * Rebuilds a CommandButton from each Bundle through CommandButton.fromBundle, undoing f_2.
 */
package androidx.media3.session;

import android.os.Bundle;

public final class g_2 implements d5.e {
    @Override // d5.e
    public final Object apply(Object bundle) {
        return CommandButton.fromBundle((Bundle) bundle);
    }
}
