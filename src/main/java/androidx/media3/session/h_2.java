/*
 * Serialises a MediaItem to a Bundle. Kind 0 uses toBundle, and any other kind uses
 * toBundleIncludeLocalConfiguration.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class h_2 implements d5.e {

    // Selects which call the dispatching method makes.
    public final int d;

    public h_2(int kind) {
        this.d = kind;
    }

    @Override // d5.e
    public final Object apply(Object item) {
        switch (this.d) {
            case 0:
                return ((MediaItem) item).toBundle();
            default:
                return ((MediaItem) item).toBundleIncludeLocalConfiguration();
        }
    }
}
