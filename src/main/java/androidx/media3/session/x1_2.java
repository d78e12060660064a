/*
 * Maps a MediaItem to its Bundle form via toBundleIncludeLocalConfiguration, so the bundle keeps
 * the item's local configuration; both variant branches make the same call.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class x1_2 implements function.Mapper {
    public final int d;

    public x1_2(int variant) {
        this.d = variant;
    }

    @Override
    public final Object apply(Object obj) {
        int variant = this.d;
        MediaItem mediaItem = (MediaItem) obj;
        switch (variant) {
            case 0:
                return mediaItem.toBundleIncludeLocalConfiguration();
            default:
                return mediaItem.toBundleIncludeLocalConfiguration();
        }
    }
}
