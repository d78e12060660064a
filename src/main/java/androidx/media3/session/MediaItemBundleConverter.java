package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

import mapping.Mapper;

public final class MediaItemBundleConverter implements Mapper {
    // 0 converts a MediaItem to a Bundle, otherwise a Bundle to a MediaItem.
    public final int kind;

    public MediaItemBundleConverter(int kind) {
        this.kind = kind;
    }

    @Override // mapping.Mapper
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Keeps the local configuration in the bundle, so the receiving side also gets the
                // item's playback URI.
                return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
            default:
                return MediaItem.fromBundle((Bundle) obj);
        }
    }
}
