/*
 * Rebuilds a legacy session token from a Bundle by delegating to
 * SessionTokenImplLegacy.fromBundle, and holds no state.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

public final class SessionTokenBundleCreator implements Bundleable.Creator {
    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return SessionTokenImplLegacy.fromBundle(bundle);
    }
}
