/*
 * Bundle creator whose variant picks the parsed type: 0 rebuilds a PlayerInfo, any other value
 * builds a LibraryResult from an item Bundle.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class y7_2 implements Bundleable.Creator {
    public final int d;

    public y7_2(int variant) {
        this.d = variant;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.d) {
            case 0:
                return PlayerInfo.fromBundle(bundle);
            default:
                return LibraryResult.fromItemBundle(bundle);
        }
    }
}
