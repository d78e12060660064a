/*
 * Maps a Bundle back to an object, choosing the target type by kind: 0 builds a CommandButton, and
 * any other value, such as 1, builds a MediaItem.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

import mapping.Mapper;

public final class BundleConverter implements Mapper {
    // Selects which conversion this mapper performs.
    public final int kind;

    public BundleConverter(int kind) {
        this.kind = kind;
    }

    @Override // mapping.Mapper
    public final Object apply(Object obj) {
        int kind = this.kind;
        // The input must be a Bundle for every kind; any other type throws ClassCastException.
        Bundle bundle = (Bundle) obj;
        switch (kind) {
            case 0:
                return CommandButton.fromBundle(bundle);
            default:
                return MediaItem.fromBundle(bundle);
        }
    }
}
