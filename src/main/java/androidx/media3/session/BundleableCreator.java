/*
 * Acts as a Consumer that hands each PlayerWrapper to MediaSessionStub.M1, or as a
 * Bundleable.Creator that uses kind to pick which type to rebuild from a Bundle.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class BundleableCreator implements Consumer, Bundleable.Creator {
    /**
     * Only fromBundle reads this, and accept ignores it.
     */
    public final int kind;

    public BundleableCreator(int i) {
        this.kind = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSessionStub.M1((PlayerWrapper) obj);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                return CommandButton.fromBundle(bundle);
            case 2:
                return LibraryResult.fromItemListBundle(bundle);
            // Any kind other than 1 or 2 lands here, for example 0 or 3.
            default:
                return PlayerInfo.BundlingExclusions.fromBundle(bundle);
        }
    }
}
