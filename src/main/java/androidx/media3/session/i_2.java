/*
 * Converts between MediaItem and Bundle by kind. Kind 1 serialises an item with
 * toBundleIncludeLocalConfiguration, while kind 0 and every other kind rebuild an item with
 * MediaItem.fromBundle.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

public final class i_2 implements d5.e {

    // Selects which call the dispatching method makes.
    public final int d;

    public i_2(int kind) {
        this.d = kind;
    }

    @Override // d5.e
    public final Object apply(Object value) {
        // Kinds 0 and 2 behave the same, so the input must be a Bundle for every kind except 1.
        switch (this.d) {
            case 0:
                return MediaItem.fromBundle((Bundle) value);
            case 1:
                return ((MediaItem) value).toBundleIncludeLocalConfiguration();
            default:
                return MediaItem.fromBundle((Bundle) value);
        }
    }
}
